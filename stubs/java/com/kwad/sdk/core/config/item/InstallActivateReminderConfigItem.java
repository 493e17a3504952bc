// Stand-in for the Kuaishou SDK's InstallActivateReminderConfigItem class: only the fields its JSON holders read and write.
package com.kwad.sdk.core.config.item;

public class InstallActivateReminderConfigItem {
    public static class InstallActivateReminderConfig extends com.kwad.sdk.core.response.kwai.JsonParseable {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;
    }
}
