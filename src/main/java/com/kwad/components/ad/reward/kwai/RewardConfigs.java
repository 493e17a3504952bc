/*
 * Holds the reward config items as static fields, each created in the static block with a key
 * produced by StringDecoder.decode and a default value. RewardConfigHelper reads these items, and
 * the defaults decide its answers until the config supplies other values. The empty init method
 * lets AdConfig's initConfigList force this class to load, so the items exist before anything
 * reads them.
 */
package com.kwad.components.ad.reward.kwai;

import com.calralin.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.AdConfig;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

import strings.codec.StringDecoder;

public final class RewardConfigs {
	
	/**
	 * These fields are public and not final, so any code can swap an item; the helper reads
	 * whatever item is assigned when it is called.
	 */
	public static IntConfigItem rewardDurationConfig;
	public static IntConfigItem rewardPlayableDurationConfig;
	public static IntConfigItem rewardSkipEnabledConfig;
	public static BooleanConfigItem rewardAutoCloseEnabledConfig;
	public static StringConfigItem rewardTextConfig;
	public static StringConfigItem rewardSecondaryTextConfig;
	public static IntConfigItem rewardFlagConfig;
	public static IntConfigItem rewardLandscapeConfig;
	public static IntConfigItem rewardReflowFlagConfig;
	public static IntConfigItem rewardTimeoutMsConfig;
	public static IntConfigItem rewardLimitConfig;
	public static FloatConfigItem rewardRatioConfig;
	public static BooleanConfigItem rewardEnabledConfig;
	public static IntConfigItem rewardPlayCountConfig;
	public static BooleanConfigItem rewardBoolConfigB;
	public static IntConfigItem rewardModeConfig;

	static {
		// The default duration is 0.
		rewardDurationConfig = new IntConfigItem(StringDecoder.decode("ARYEEgEXIBgaAycKAxY"), 0);

		// The playable duration defaults to 15, unlike the other integer items, most of which
		// default to 0.
		rewardPlayableDurationConfig = new IntConfigItem(StringDecoder.decode("ARYEEgEXMhAHGgUWMgMDJxIAGD4aHSAWEBwdFw"), 15);

		// Although the name says enabled, this is an integer item with default 0, returned as-is
		// by getRewardSkipValue.
		rewardSkipEnabledConfig = new IntConfigItem(StringDecoder.decode("ARYEEgEXMBwdBxYdBzcWBxIaHScKAxY"), 0);

		// Auto-close is off by default.
		rewardAutoCloseEnabledConfig = new BooleanConfigItem(StringDecoder.decode("FRwBEBY0FgcyBhcaHDUcEAYA"), false);

		rewardTextConfig = new StringConfigItem(StringDecoder.decode("ARYEEgEXIBgaAycaAwA"), "");

		rewardSecondaryTextConfig = new StringConfigItem(StringDecoder.decode("FQYfHwAQARYWHSAYGgMnGgMA"), "");

		// The default 0 makes isRewardFlagSet false, so the order card stays off until the config
		// sets this item to 1.
		rewardFlagConfig = new IntConfigItem(StringDecoder.decode("FhAhFgQSARcyFzwBFxYBIAQaBxAb"), 0);

		rewardLandscapeConfig = new IntConfigItem(StringDecoder.decode("FhAhFgQSARcyFzUSHSAEGgcQGw"), 0);

		// The default 0 keeps isRewardReflowAd false for every ad.
		rewardReflowFlagConfig = new IntConfigItem(StringDecoder.decode("FhAhFgQSARcyFzgEEhoAGxwDIAcKHxY"), 0);

		// The default 3000 is what getRewardTimeoutMs returns when the config does not supply a
		// value.
		rewardTimeoutMsConfig = new IntConfigItem(StringDecoder.decode("CxcHMBwGAxwdIBscBDcGARIHGhwd"), 3000);

		// The limit defaults to 1.
		rewardLimitConfig = new IntConfigItem(StringDecoder.decode("GRodHRoGMB8cABY3GhIfHBQgBwofFg"), 1);

		// The default 0f makes isRewardRatioPartial false, because the ratio must be strictly
		// greater than 0.
		rewardRatioConfig = new FloatConfigItem(StringDecoder.decode("Gh0HFgESEAcaHB0nGh4WOh0hFgQSARcWFyUaFxYc"), 0f);

		rewardEnabledConfig = new BooleanConfigItem(StringDecoder.decode("EgYHHDkGHgM6HSEWBBIBFxYXJRoXFhw"), false);

		rewardPlayCountConfig = new IntConfigItem(StringDecoder.decode("EhcFEh0QFjkGHgM3GgEWEAc3Fh8aBRYBCj4SCzAcBh0H"), 0);

		rewardBoolConfigB = new BooleanConfigItem(StringDecoder.decode("EhcFEh0QFjkGHgM3GgEWEAc3Fh8aBRYBCiAEGgcQGw"), false);

		// The default 0 makes isRewardModeOrderCard false; only 1 or 3 turn it on.
		rewardModeConfig = new IntConfigItem(StringDecoder.decode("ABscAQclGhcWHDUcHx8cBCEWBBIBFyMfEgogBwofFg"), 0);
	}

	// Called only to trigger class loading; the items are created in the static block.
	@InvokeBy(invokerClass = AdConfig.class, methodId = "initConfigList")
	public static void init() {
	}
}
