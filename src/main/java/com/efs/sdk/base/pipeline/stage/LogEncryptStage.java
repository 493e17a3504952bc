/*
 * Delegate stage that encrypts the in-memory task body with the global app secret. It uses the
 * environment's encrypt action when one is set and LogEncryptAction otherwise, then forwards the
 * task whether or not encryption ran.
 */
package com.efs.sdk.base.pipeline.stage;

import strings.codec.StringDecoder;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.pipeline.LogEncryptAction;
import com.efs.sdk.base.processor.action.ILogEncryptAction;
import com.efs.sdk.base.task.LogTask;

public final class LogEncryptStage extends LogProcessorDelegate {

    public ILogEncryptAction encryptAction;

    public LogEncryptStage() {
        // The action is chosen once at construction, so a global action set later does not affect
        // a stage that is already built.
        if (ReportDispatcher.getGlobalEnv().logEncryptAction == null) {
            encryptAction = new LogEncryptAction();
        } else {
            this.encryptAction = ReportDispatcher.getGlobalEnv().logEncryptAction;
        }
    }

    /**
     * Skips tasks whose status is not 1 (for example 2 after LogEncryptAction has run), one
     * specific log type, version-1 tasks that are not yet ready, and file bodies.
     */
    public static boolean shouldSkip(LogTask task) {
        return task.isNotReady()
                || StringDecoder.decode("BBI").equals(task.header.logType)
                || (1 == task.header.version && !task.state.ready)
                || 1 == task.header.bodyType;
    }

    @Override
    public final void process(LogTask task) {
        if (shouldSkip(task)) {
            forward(task);
            return;
        }
        // 开始加密
        byte[] encryptData = encryptAction.encrypt(ReportDispatcher.getGlobalEnv().appSecret, task.data);
        // On a null result the body and status stay unchanged, so the task is forwarded
        // unencrypted.
        if (null != encryptData) {
            task.setData(encryptData);
            task.setStatus(encryptAction.getDeVal());
        }
        forward(task);
    }
}
