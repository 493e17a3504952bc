// Stand-in for the Kuaishou SDK's WebPageParamsModel class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.bridge.model;

public class WebPageParamsModel {
}
