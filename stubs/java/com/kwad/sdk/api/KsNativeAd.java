// Stand-in for the Kuaishou ad SDK's KsNativeAd: a loaded native ad.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
