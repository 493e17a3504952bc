// Stand-in for the Kuaishou SDK's WebViewExtra class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.resource.kwai;

public class WebViewExtra {
}
