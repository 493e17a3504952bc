// Stand-in for the Kuaishou SDK's ABParams class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class ABParams {
}
