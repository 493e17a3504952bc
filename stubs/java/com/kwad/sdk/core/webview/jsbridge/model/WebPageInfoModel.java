// Stand-in for the Kuaishou SDK's WebPageInfoModel class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.jsbridge.model;

public class WebPageInfoModel {
}
