// Stand-in for the analytics SDK's ILogProtocol: a log the app hands to the reporter (type, body, link ids).
package com.efs.sdk.base.protocol;

import com.efs.sdk.base.config.AttributeStore;

public interface ILogProtocol {
    String getLogType();

    void insertGlobal(AttributeStore global);

    byte[] generate();

    String generateString();

    String getFilePath();

    byte getLogProtocol();

    int getBodyType();

    String getLinkKey();

    String getLinkId();
}
