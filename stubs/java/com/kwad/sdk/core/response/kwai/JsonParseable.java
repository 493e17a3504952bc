// Stand-in for the Kuaishou SDK's model base: parseJson/toJson go through the model's registered holder.
package com.kwad.sdk.core.response.kwai;

import com.kwad.sdk.core.JsonModel;

public abstract class JsonParseable implements JsonModel, com.kwad.sdk.core.b_2, java.io.Serializable {
}
