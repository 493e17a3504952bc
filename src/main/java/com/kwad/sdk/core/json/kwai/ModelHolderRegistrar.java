/*
 * Puts one JSON parser for each of seven model classes into the holder collection from
 * HolderRegistry.getHolders, keyed by model class. The InvokeBy annotation names HolderRegistry
 * and the method id registerHolder as the caller of registerHolders. A class's parser is only
 * present in that collection after this method has run.
 */
package com.kwad.sdk.core.json.kwai;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;

public final class ModelHolderRegistrar {
    @InvokeBy(invokerClass = HolderRegistry.class, methodId = "registerHolder")
    public static void registerHolders() {
        HolderRegistry.getHolders().put(com.kwad.sdk.core.config.item.KeyOnlyConfigItem.AdIntervalConfig.class, new AdIntervalParser());
        HolderRegistry.getHolders().put(com.kwad.sdk.core.response.model.AdExtraInfo.class, new AdExtraInfoJson());
        HolderRegistry.getHolders().put(ActivityInfo.class, new ActivityInfoJsonParser());
        HolderRegistry.getHolders().put(com.kwad.sdk.core.config.item.ReminderConfigGroup.ConfigItemValue.class, new ConfigItemJsonParser());
        HolderRegistry.getHolders().put(SdkConfigData.TemplateConfigMap.class, new TemplateConfigMapParser());
        HolderRegistry.getHolders().put(InstallActivateReminderConfigItem.InstallActivateReminderConfig.class, new InstallActivateReminderParser());
        HolderRegistry.getHolders().put(SdkConfigData.CouponActiveConfig.class, new CouponActiveConfigConverter());
    }
}
