/*
 * Delegate stage that forwards tasks already marked ready and otherwise tries to cache them.
 * Saving happens for one specific log type, or while the cache clean task reports it is within its
 * limit. On the first refusal while busy is false, a stats message with the config level may be
 * sent, and the cache manager is marked busy. Tasks that are not ready are never forwarded from
 * here.
 */
package com.efs.sdk.base.pipeline.stage;

import strings.codec.StringDecoder;
import com.efs.sdk.base.cache.CacheCleanTask;
import com.efs.sdk.base.cache.CacheManager;
import com.efs.sdk.base.cache.CacheStrategy;
import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.config2.RefreshConfig;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.core.stats.RequestManager;
import com.efs.sdk.base.task.LogTask;

public final class LogSendStage extends LogProcessorDelegate {

    @Override
    public final void process(LogTask task) {
        if (task.state.ready) {
            forward(task);
        } else {
            String logType = task.header.logType;
            CacheManager cacheManager = CacheManager.SingletonHolder.getInstance();
            if (StringDecoder.decode("BBI").equals(logType) || CacheCleanTask.getInstance().withinLimit) {
                // Empty in-memory bodies are not saved. File bodies (nonzero bodyType) go to the
                // cache strategy without a size check.
                if (task.header.bodyType != 0 || (task.data != null && task.data.length != 0)) {
                    // The strategy is looked up by header version; if no handler is registered for
                    // that version, the task is dropped without a message.
                    CacheStrategy strategy = cacheManager.handlers.getHandler(task.header.version);
                    if (strategy != null) {
                        strategy.saveRecord(task);
                    }
                }
            } else if (!cacheManager.busy) {
                RequestManager requestManager = RequestManager.StatsRecorder.getInstance();
                final RefreshConfig config = ConfigManager.getInstance().config;
                if (requestManager.sender != null && ReportDispatcher.getGlobalEnv().statsEnabled) {
                    requestManager.sender.sendMsg(requestManager.buildMsg(StringDecoder.decode("FxoAGCwfGh4aBw"), config.level));
                }
                // busy is not cleared here, so later refusals skip the stats message and simply
                // drop the task.
                cacheManager.busy = true;
            }
        }
    }
}
