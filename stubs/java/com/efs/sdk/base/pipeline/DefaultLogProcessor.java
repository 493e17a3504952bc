// Stand-in for the analytics SDK's default log processor: chains sample, compress, encrypt, cache and upload stages.
package com.efs.sdk.base.pipeline;

import com.efs.sdk.base.pipeline.stage.LogCompressStage;
import com.efs.sdk.base.pipeline.stage.LogEncryptStage;
import com.efs.sdk.base.pipeline.stage.LogHttpStage;
import com.efs.sdk.base.pipeline.stage.LogProcessorDelegate;
import com.efs.sdk.base.pipeline.stage.LogSampleStage;
import com.efs.sdk.base.pipeline.stage.LogSendStage;

public class DefaultLogProcessor extends LogProcessor {
    @Override
    public LogProcessorDelegate createDelegate() {
        LogProcessorDelegate[] stages = {new LogSampleStage(), new LogCompressStage(), new LogEncryptStage(),
                new LogSendStage(), new LogHttpStage()};
        for (int i = 0; i + 1 < stages.length; i++) stages[i].next = stages[i + 1];
        return stages[0];
    }
}
