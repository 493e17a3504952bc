/*
 * Holds splash-screen settings as public static config items, each built once in the static block
 * from a key decoded at class load plus a second constructor argument. The empty init method does
 * no work itself, but calling it makes the JVM initialize the class, which runs that block and
 * creates every item.
 */
package com.kwad.components.ad.splashscreen.config;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

import strings.codec.StringDecoder;

/**
 * 开屏配置
 */
public final class SplashScreenConfig {

    public static IntConfigItem splashTimeout;
    public static StringConfigItem splashPageUrl;
    public static StringConfigItem splashFallbackUrl;
    public static IntConfigItem splashRetryCount;
    public static IntConfigItem splashRetryInterval;
    public static IntConfigItem splashSkipDelay;
    public static BooleanConfigItem splashEnabled;

    static {
        // Keys are decoded during class initialization, so StringDecoder must work before any
        // field here is first read.
        splashTimeout = new IntConfigItem(StringDecoder.decode("AAMfEgAbJxoeFjwGBz4aHx8aIBYQHB0X"), 5000);
        splashPageUrl = new StringConfigItem(StringDecoder.decode("AAMfEgAbJxoeFgEnGgMA"), "");
        // Unlike the other string item, whose second argument is empty, this one also passes its
        // second argument through StringDecoder.
        splashFallbackUrl = new StringConfigItem(StringDecoder.decode("AAMfEgAbMQcdJxYLBw"), StringDecoder.decode("lPHKlvTIm8TAm8z0m9zVlfD2mtLGlfvllN_fl8v6leXKlsnnlOfb"));
        splashRetryCount = new IntConfigItem(StringDecoder.decode("ABsSGBYwHAYdBzcSGh8K"), 3);
        splashRetryInterval = new IntConfigItem(StringDecoder.decode("ARwHEgcWMBwGHQc3EhofCg"), 3);
        splashSkipDelay = new IntConfigItem(StringDecoder.decode("FBYABwYBFjAcBh0HNxIaHwo"), 5);
        splashEnabled = new BooleanConfigItem(StringDecoder.decode("AAMfEgAbMAEcAyAEGgcQGw"), true);
    }

    /**
     * The annotation ties this method to initConfigList on AdConfig; its empty body is enough,
     * since the call's effect is class initialization.
     */
    @InvokeBy(
            invokerClass = com.kwad.sdk.core.config.AdConfig.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }
}
