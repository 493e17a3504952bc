/*
 * Holds three integer configuration items whose keys come from encoded strings. They are built
 * once in the static block, with defaults 0, 5 and 0.
 */
package com.kwad.components.ad.fullscreen.kwai;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.core.config.item.IntConfigItem;

import strings.codec.StringDecoder;

public final class FullscreenConfig {
    public static IntConfigItem fullscreenItemFirst;
    public static IntConfigItem fullscreenItemSecond;
    public static IntConfigItem fullscreenItemThird;

     static {
         fullscreenItemFirst = new IntConfigItem(StringDecoder.decode("FQYfHwAQARYWHSAYGgMnCgMW"), 0);
         fullscreenItemSecond = new IntConfigItem(StringDecoder.decode("FQYfHwAQARYWHSAYGgMgGxwEJxoeFg"), 5);
         fullscreenItemThird = new IntConfigItem(StringDecoder.decode("FQYfHyAQARYWHSAbEhgWPhILMBwGHQc"), 0);
      }
    /**
     * Calling init from AdConfig's config-list setup loads this class. That runs the static block,
     * so the three items exist before they are read.
     */
    @InvokeBy(
        invokerClass = AdConfig.class,
        methodId = "initConfigList"
    )
     public static void init() {
   }
}
