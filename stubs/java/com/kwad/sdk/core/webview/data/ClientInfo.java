// Stand-in for the Kuaishou SDK's ClientInfo class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.webview.data;

public class ClientInfo {
    public static class DeviceInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public String firstText;
        public int firstNumber;
        public String secondText;
        public String thirdText;
        public int secondNumber;
        public int thirdNumber;
        public String appVersion;
        public String appName;
        public String appId;
        public String fourthText;
        public String fifthText;
        public String sixthText;
        public String seventhText;
        public String eighthText;
        public String model;
        public String ninthText;
        public int fourthNumber;
        public String tenthText;
        public int fifthNumber;
        public String eleventhText;
        public String twelfthText;
        public String thirteenthText;
        public boolean flag;
        public int sixthNumber;
        public int seventhNumber;
        public String fourteenthText;
        public String fifteenthText;
        public String sixteenthText;
        public String seventeenthText;
        public int eighthNumber;
        public int ninthNumber;
        public String eighteenthText;
    }
}
