/*
 * Wraps AesCipher so a pipeline stage can encrypt or decrypt a log body with a string secret. Any
 * exception is logged and turned into a null result. The class also supplies the status value that
 * the encrypt stage writes after success.
 */
package com.efs.sdk.base.pipeline;

import strings.codec.StringDecoder;
import com.efs.sdk.base.codec.AesCipher;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.processor.action.ILogEncryptAction;

public final class LogEncryptAction implements ILogEncryptAction {

    @Override
    public final byte[] decrypt(String secret, byte[] cipherText) {
        try {
            return AesCipher.decrypt(cipherText, secret);
        } catch (Exception e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("EhYAUxcWEAEKAwdTFgEBHAE"), e);
            return null;
        }
    }

    @Override
    public final byte[] encrypt(String secret, byte[] rawData) {
        try {
            return AesCipher.encrypt(rawData, secret);
        } catch (Exception e) {
            EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("EhYAUxYdEAEKAwdTFgEBHAE"), e);
            return null;
        }
    }

    /**
     * LogEncryptStage stores this value in the header status. Because 2 is not 1,
     * LogTask.isNotReady then returns true, so the encrypt stage skips the task on a later pass.
     */
    @Override
    public final int getDeVal() {
        return 2;
    }
}
