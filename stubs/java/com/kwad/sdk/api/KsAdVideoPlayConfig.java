// Stand-in for the Kuaishou ad SDK's KsAdVideoPlayConfig: an ad's video play settings (none read here).
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
}
