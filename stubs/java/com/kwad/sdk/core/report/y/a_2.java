// Stand-in for the Kuaishou SDK's a_2 class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.report.y;

public class a_2 extends com.kwad.sdk.core.response.kwai.JsonParseable {
}
