/*
 * Declares four string config items, each built from a decoded key and a default value, with the
 * first item's default left as null.
 */
package com.kwad.components.ad.config;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.core.config.item.StringConfigItem;

import strings.codec.StringDecoder;

public final class AdConfigItems {

    public static StringConfigItem itemOne = new StringConfigItem(StringDecoder.decode("GAQSGj8cFBwmAR8"), null);

    public static StringConfigItem itemTwo = new StringConfigItem(StringDecoder.decode("EgcHFh0HGhwdJxoDAA"), StringDecoder.decode("lv3IlvbAlcDbJzI"));

    public static StringConfigItem itemThree = new StringConfigItem(StringDecoder.decode("BRoWBDscHhYnGgMA"), StringDecoder.decode("lezWlO_4JzKU6feXy8ia0sY"));

    public static StringConfigItem itemFour = new StringConfigItem(StringDecoder.decode("EQYKPRwEJxoDAA"), StringDecoder.decode("lNj4lv7AlfnRm8fe"));

    /**
     * The empty body still matters, because calling a static method initializes the class and so
     * creates the four static items; the annotation names AdConfig's initConfigList as the
     * invoker.
     */
    @InvokeBy(invokerClass = AdConfig.class, methodId = "initConfigList")
    public static void init() {
    }

}
