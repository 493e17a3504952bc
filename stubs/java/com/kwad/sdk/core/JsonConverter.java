// Stand-in for the Kuaishou SDK's JsonConverter: the same holder contract as JsonParser.
package com.kwad.sdk.core;

public interface JsonConverter extends JsonParser {
}
