/*
 * Delegate stage that samples tasks per log type, using a percentage from the current refresh
 * config. It forwards the tasks it keeps and silently drops the rest.
 */
package com.efs.sdk.base.pipeline.stage;

import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.config2.RefreshConfig;
import com.efs.sdk.base.task.LogTask;

public final class LogSampleStage extends LogProcessorDelegate {

    @Override
    public final void process(LogTask task) {
        double threshold = 100;
        ConfigManager configManager = ConfigManager.getInstance();

        String logType = task.header.logType;
        final RefreshConfig config = configManager.config;
        Double ratio = null;

        // A missing or null ratio leaves 100, which keeps every task, because nextDouble()*100 is
        // always below 100. Example: with a ratio of 25, a task is kept when the draw is at most
        // 25, about one in four.
        if (config.ratios.containsKey(logType)
                && (ratio = config.ratios.get(logType)) != null) {
            threshold = ratio;
        }
        boolean willUpload = ConfigManager.RANDOM.nextDouble() * 100
                <= threshold;
        if (willUpload) {
            forward(task);
        }
    }
}
