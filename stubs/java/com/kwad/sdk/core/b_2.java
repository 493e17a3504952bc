// Stand-in for the Kuaishou SDK's shrunk model type b: a model that a d holder reads and writes.
package com.kwad.sdk.core;

public interface b_2 extends JsonModel {
}
