// Stand-in for the analytics SDK's ILogEncryptAction: encrypts and decrypts log bodies with a secret.
package com.efs.sdk.base.processor.action;

public interface ILogEncryptAction {
    byte[] encrypt(String secret, byte[] data);

    byte[] decrypt(String secret, byte[] data);

    int getDeVal();
}
