// Stand-in for the Kuaishou SDK's ResContext: marks a Context that carries the SDK's own resources.
package com.kwad.sdk.api.core;

public interface ResContext {
}
