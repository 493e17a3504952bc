// Stand-in for the Kuaishou SDK's BlockInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.crash.online.monitor.block;

public class BlockInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String threadName;
    public String errorMsg;
    public boolean fromMainThread;
    public boolean fromSystem;
}
