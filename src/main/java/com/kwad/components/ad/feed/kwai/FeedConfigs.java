/*
 * Declares two feed config items, a boolean defaulting to false and an int defaulting to 0, each
 * keyed by a decoded string; the empty init method is marked to be invoked from AdConfig's
 * config-list setup.
 */
package com.kwad.components.ad.feed.kwai;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import strings.codec.StringDecoder;

public final class FeedConfigs {
  public static BooleanConfigItem feedEnabledItem =
      new BooleanConfigItem(
          StringDecoder.decode("FRYWFzIXMB8aEBg0BhoXFiAEGgcQGw"), false);
  public static IntConfigItem feedCountItem =
      new IntConfigItem(StringDecoder.decode("FRYWFz0SBxoFFiEWHRcWASAEGgcQGw"), 0);

  @InvokeBy(invokerClass = AdConfig.class, methodId = "initConfigList")
  public static void init() {
  }
}
