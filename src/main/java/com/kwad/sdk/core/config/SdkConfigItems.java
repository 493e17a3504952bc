/*
 * Holds the SDK's typed configuration items as shared public static fields, each created once when
 * the class is initialized. The static block builds most items from a key returned by
 * StringDecoder.decode plus a default value, while several item types are built with no arguments
 * and set up their own keys and defaults. Reading or writing the values happens inside the item
 * classes; this class only creates them and publishes them. Calling the empty init() makes that
 * creation happen at a point the caller chooses; without it, the first access to any field does
 * the same.
 */
package com.kwad.sdk.core.config;

import com.kwad.sdk.core.config.item.AdConfigItem;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.DoubleConfigItem;
import com.kwad.sdk.core.config.item.ExtraConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.KeyOnlyConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.ObjectConfigItem;
import com.kwad.sdk.core.config.item.PairConfigItem;
import com.kwad.sdk.core.config.item.PlainConfigItem;
import com.kwad.sdk.core.config.item.ReminderConfigGroup;
import com.kwad.sdk.core.config.item.SecondaryConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.config.item.TipsConfigItem;
import com.kwad.sdk.core.network.UserAgentProvider;

import java.util.ArrayList;

import strings.codec.StringDecoder;

/**
 * Serves only as a holder for static fields. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance carries no state of its own.
 */
public final class SdkConfigItems {
    // 以下为所有具体的配置项对象
    public static IntConfigItem intSetting1;
    /**
     * None of these fields is final and none has an initializer, so each stays null until the
     * static block below assigns it. Any access through this class runs that block first, so
     * callers see the assigned items. If the block throws, the first access fails with
     * ExceptionInInitializerError and every later access fails with NoClassDefFoundError.
     */
    public static IntConfigItem intSetting2;
    public static IntConfigItem intSetting3;
    public static IntConfigItem intSetting4;
    public static IntConfigItem intSetting5;
    public static IntConfigItem intSetting6;
    public static IntConfigItem intSetting7;
    public static IntConfigItem intSetting8;
    public static IntConfigItem intSetting9;
    public static IntConfigItem intSetting10;
    public static IntConfigItem intSetting11;
    public static IntConfigItem intSetting12;
    public static IntConfigItem intSetting13;
    public static IntConfigItem intSetting14;
    /**
     * The numbered names give only each field's type and its position in the declaration order.
     * The assignments in the static block follow the same order, and the decoded key passed there
     * is what tells one setting from another.
     */
    public static BooleanConfigItem booleanSetting1;
    public static LongConfigItem longSetting1;
    public static BooleanConfigItem booleanSetting2;
    public static BooleanConfigItem booleanSetting3;
    public static IntConfigItem intSetting15;
    public static StringConfigItem stringSetting1;
    public static StringConfigItem stringSetting2;
    public static BooleanConfigItem booleanSetting4;
    /**
     * This item receives null as its default. The other ObjectConfigItem, objectSetting2, is built
     * through a different three-argument constructor.
     */
    public static ObjectConfigItem objectSetting1;
    /**
     * The three string-list items each receive their own empty list as a default, not one shared
     * instance.
     */
    public static StringListConfigItem stringListSetting1;
    public static StringListConfigItem stringListSetting2;
    public static StringListConfigItem stringListSetting3;
    /**
     * These five items are built with no-argument constructors, so their keys and defaults are set
     * inside their own classes rather than in this file.
     */
    public static TipsConfigItem tipsSetting;
    public static AdConfigItem adSetting;
    public static InstallActivateReminderConfigItem installReminderSetting;
    public static ExtraConfigItem extraSetting;
    public static PairConfigItem pairSetting;
    public static PlainConfigItem plainSetting;
    public static IntConfigItem intSetting16;
    public static IntConfigItem intSetting17;
    public static IntConfigItem intSetting18;
    public static IntConfigItem intSetting19;
    public static IntConfigItem intSetting20;
    public static IntConfigItem intSetting21;
    public static IntConfigItem intSetting22;
    /**
     * The only item built from a key alone, with no default value passed.
     */
    public static KeyOnlyConfigItem keyOnlySetting;
    public static IntConfigItem intSetting23;
    public static IntConfigItem intSetting24;
    public static IntConfigItem intSetting25;
    public static IntConfigItem intSetting26;
    public static IntConfigItem intSetting27;
    public static IntConfigItem intSetting28;
    public static IntConfigItem intSetting29;
    public static IntConfigItem intSetting30;
    public static IntConfigItem intSetting31;
    public static StringConfigItem stringSetting3;
    public static StringConfigItem stringSetting4;
    public static StringConfigItem stringSetting5;
    public static IntConfigItem intSetting32;
    public static BooleanConfigItem booleanSetting5;
    /**
     * A ReminderConfigGroup built with no arguments and placed in the middle of the ordinary
     * items. Its contents come from its own class.
     */
    public static ReminderConfigGroup reportSetting;
    public static BooleanConfigItem booleanSetting6;
    public static BooleanConfigItem booleanSetting7;
    public static BooleanConfigItem booleanSetting8;
    public static BooleanConfigItem booleanSetting9;
    public static BooleanConfigItem booleanSetting10;
    public static IntConfigItem intSetting33;
    public static IntConfigItem intSetting34;
    public static BooleanConfigItem booleanSetting11;
    public static IntConfigItem intSetting35;
    public static IntConfigItem intSetting36;
    public static StringConfigItem stringSetting6;
    public static StringConfigItem stringSetting7;
    public static IntConfigItem intSetting37;
    public static StringConfigItem stringSetting8;
    public static IntConfigItem intSetting38;
    public static IntConfigItem intSetting39;
    public static IntConfigItem intSetting40;
    public static IntConfigItem intSetting41;
    public static BooleanConfigItem booleanSetting12;
    /**
     * The first of four float items. Their defaults are 0.3f, -1.0f, 0.0f and 1.0f, so code
     * reading them cannot assume the value is positive.
     */
    public static FloatConfigItem floatSetting1;
    public static FloatConfigItem floatSetting2;
    public static FloatConfigItem floatSetting3;
    public static BooleanConfigItem booleanSetting13;
    public static BooleanConfigItem booleanSetting14;
    public static IntConfigItem intSetting42;
    public static BooleanConfigItem booleanSetting15;
    public static IntConfigItem intSetting43;
    public static BooleanConfigItem booleanSetting16;
    public static BooleanConfigItem booleanSetting17;
    public static LongConfigItem longSetting2;
    /**
     * Built by the three-argument ObjectConfigItem constructor. It differs from objectSetting1,
     * which is built with only a key and a null default.
     */
    public static ObjectConfigItem objectSetting2;
    public static LongConfigItem longSetting3;
    public static IntConfigItem intSetting44;
    public static IntConfigItem intSetting45;
    public static BooleanConfigItem booleanSetting18;
    public static BooleanConfigItem booleanSetting19;
    public static IntConfigItem intSetting46;
    public static IntConfigItem intSetting47;
    /**
     * Like tipsSetting and the other no-argument items, this one supplies its own key and default.
     */
    public static SecondaryConfigItem secondarySetting;
    /**
     * Built from a key only, so its default comes from LongConfigItem itself rather than from this
     * file.
     */
    public static LongConfigItem longSetting4;
    public static IntConfigItem intSetting48;
    public static FloatConfigItem floatSetting4;
    public static IntConfigItem intSetting49;
    public static IntConfigItem intSetting50;
    public static IntConfigItem intSetting51;
    public static StringConfigItem stringSetting9;
    public static StringConfigItem stringSetting10;
    public static StringConfigItem stringSetting11;
    public static BooleanConfigItem booleanSetting20;
    public static StringConfigItem stringSetting12;
    public static IntConfigItem intSetting52;
    public static BooleanConfigItem booleanSetting21;
    public static BooleanConfigItem booleanSetting22;
    public static StringConfigItem stringSetting13;
    public static StringConfigItem stringSetting14;
    /**
     * The only double-typed item. Its default is a double literal, not a float.
     */
    public static DoubleConfigItem doubleSetting1;
    // Read by TkPluginLoader; its key here is the field's name (the item list holds no readable key for it).
    public static BooleanConfigItem tkLiteDisabled = new BooleanConfigItem("tkLiteDisabled", false);

    // init 这个方法的作用只有保证静态代码块被调用，执行一些必要的初始化过程
    public static void init() {
    }

    static {
        // 以下为所有配置项对象初始化
        intSetting1 = new IntConfigItem(
                StringDecoder.decode("ERIHEBshFgMcAQcwEgcQGz8aHhoH"),
                20);
        // Each decode call runs exactly once, here, while the class initializes, and its result
        // goes straight into the item's constructor. A failure in any decode call aborts the whole
        // block, leaving every field of the class unusable.
        intSetting2 = new IntConfigItem(
                StringDecoder.decode("FgsQFgMHGhwdMBwfHxYQBxwBIAQaBxAb"),
                1);
        intSetting3 = new IntConfigItem(
                StringDecoder.decode("HhYXGhIjHxIKFgE_HBQhFgMcAQc"),
                0);
        intSetting4 = new IntConfigItem(
                StringDecoder.decode("FxoXMBwDCiAEGgcQGw"),
                1);
        intSetting5 = new IntConfigItem(
                StringDecoder.decode("Fh0SER8WOxwXHAE"),
                0);
        intSetting6 = new IntConfigItem(
                StringDecoder.decode("AAMWFhc_Gh4aByAEGgcQGw"),
                1);
        // Defaults are passed as plain int literals, for example 200 here, and 800 and 15 below.
        // Each item's constructor receives the literal exactly as written, with no scaling in this
        // file.
        intSetting7 = new IntConfigItem(
                StringDecoder.decode("AAMWFhc_Gh4aBycbARYAGxwfFw"),
                200);
        intSetting8 = new IntConfigItem(
                StringDecoder.decode("GAA9EgcaBRYyFzAGAAccHiAEGgcQGw"),
                0);
        intSetting9 = new IntConfigItem(
                StringDecoder.decode("FRwBEBYyEAcaBRIHFjIVBxYBOh0ABxIfHxYX"),
                0);
        intSetting10 = new IntConfigItem(
                StringDecoder.decode("AAMfGhAWJRoXFhw6HQcWARIQBxocHScKAxY"),
                0);
        intSetting11 = new IntConfigItem(
                StringDecoder.decode("FRwBHjIXNgsaBzodBxYBEBYDByAEGgcQGw"),
                0);
        intSetting12 = new IntConfigItem(
                StringDecoder.decode("Ehc_FhIFFjAcHRUaAR4gBBoHEBs"),
                0);
        intSetting13 = new IntConfigItem(
                StringDecoder.decode("BRoWBD8SHRcaHRQjEhQWJxIAGDcGARIHGhwd"),
                15);
        intSetting14 = new IntConfigItem(
                StringDecoder.decode("ARYEEgEXMhclGhcWHCMBFjASEBsWIBoJFg"),
                800);
        booleanSetting1 = new BooleanConfigItem(
                StringDecoder.decode("FxIHEjUfHAQyBgccIAcSAQcgBBoHEBs"),
                false);
        // The L suffix makes the default a long literal, matching the LongConfigItem constructor,
        // the same as for the other long items.
        longSetting1 = new LongConfigItem(
                StringDecoder.decode("FxYFGhAWOh0VHDcaABIRHxYwHB0VGhQ"),
                0L);
        booleanSetting2 = new BooleanConfigItem(
                StringDecoder.decode("Ax8SChYBNh0SER8W"),
                false);
        booleanSetting3 = new BooleanConfigItem(
                StringDecoder.decode("FwodEh4aEDYdEhEfFg"),
                false);
        intSetting15 = new IntConfigItem(
                StringDecoder.decode("EBweHhYBEBoSHz8cFBQWASAEGgcQGw"),
                1);
        // The string items, up to stringSetting14, take an empty string as their default rather
        // than null. The one exception is stringSetting8, which is given a computed default.
        stringSetting1 = new StringConfigItem(
                StringDecoder.decode("BxggHCYBHyVEEg"),
                "");
        stringSetting2 = new StringConfigItem(
                StringDecoder.decode("BxggHCYBHyVLEg"),
                "");
        booleanSetting4 = new BooleanConfigItem(
                StringDecoder.decode("BgAWJzggHDIfHw"),
                false);
        // The default is an explicit null, so any reader of this item's default must handle null.
        objectSetting1 = new ObjectConfigItem(
                StringDecoder.decode("Ax8SChYBMBwdFRoU"),
                null);
        // Each call to new ArrayList<String>(0) creates a separate list with zero initial
        // capacity. A change made to one item's default list therefore cannot show up in another
        // item's default.
        stringListSetting1 = new StringListConfigItem(
                StringDecoder.decode("AxgUPRIeFj8aAAc"),
                new ArrayList<String>(0));
        stringListSetting2 = new StringListConfigItem(
                StringDecoder.decode("GxwABz8aAAc"),
                new ArrayList<String>(0));
        stringListSetting3 = new StringListConfigItem(
                StringDecoder.decode("EAESABs0EgcbFgEhEgcWMBwdFRoUPxoABw"),
                new ArrayList<String>(0));
        // These four objects take no constructor arguments, so nothing in this block controls
        // their keys or defaults.
        tipsSetting = new TipsConfigItem();
        adSetting = new AdConfigItem();
        installReminderSetting = new InstallActivateReminderConfigItem();
        extraSetting = new ExtraConfigItem();
        // PairConfigItem gets a decoded key and an empty-string default, in the same shape as the
        // StringConfigItem calls.
        pairSetting = new PairConfigItem(
                StringDecoder.decode("ARYSHwcaHhYhFgMcAQcyEAcaHB0A"),
                "");
        plainSetting = new PlainConfigItem();
        intSetting16 = new IntConfigItem(
                StringDecoder.decode("EgMDOh0ABxIfHz0cBxoQFiAWEBwdFw"),
                0);
        intSetting17 = new IntConfigItem(
                StringDecoder.decode("Gh0ABxIfHzUfHBIHGh0UPxIKFgEjHAAHGhwd"),
                0);
        intSetting18 = new IntConfigItem(
                StringDecoder.decode("ARYeGh0XOh0ABxIfHyAHCh8W"),
                0);
        intSetting19 = new IntConfigItem(
                StringDecoder.decode("ARYeGh0XOh0ABxIfHycaHhY"),
                60);
        intSetting20 = new IntConfigItem(
                StringDecoder.decode("BBIHFgEeEgEYOAQSGjoXIAQaBxAb"),
                0);
        intSetting21 = new IntConfigItem(
                StringDecoder.decode("Gh0AFgEHIBABFhYdJUEgBBoHEBs"),
                0);
        intSetting22 = new IntConfigItem(
                StringDecoder.decode("Gh0AFgEHIBABFhYdMgYHHCMfEgogBBoHEBs"),
                0);
        // No default argument is passed. KeyOnlyConfigItem decides what happens when its key has
        // no value.
        keyOnlySetting = new KeyOnlyConfigItem(
                StringDecoder.decode("Gh0AFgEHIBABFhYdJUEgGxwEMBwdFRoU"));
        intSetting23 = new IntConfigItem(
                StringDecoder.decode("Fh0FGgEcHR4WHQc3FgcWEAc2HRIRHxY"),
                0);
        intSetting24 = new IntConfigItem(
                StringDecoder.decode("ABoeMBIBFzodFRw2HRIRHxY"),
                0);
        intSetting25 = new IntConfigItem(
                StringDecoder.decode("ERIAFiAHEgcaHB02HRIRHxY"),
                0);
        intSetting26 = new IntConfigItem(
                StringDecoder.decode("ABYdABwBNgUWHQc2HRIRHxZB"),
                0);
        // This is one of the few int items given a default of 1 instead of 0. The same is true of
        // intSetting30, intSetting31 and several later items.
        intSetting27 = new IntConfigItem(
                StringDecoder.decode("HwMyBgccNxwEHR8cEhcyAxggBBoHEBs"),
                1);
        intSetting28 = new IntConfigItem(
                StringDecoder.decode("EgYHHDccBB0fHBIXJgEfIAQaBxAb"),
                0);
        intSetting29 = new IntConfigItem(
                StringDecoder.decode("Gh0AFgEHIBABFhYdMhcnCgMW"),
                0);
        intSetting30 = new IntConfigItem(
                StringDecoder.decode("Gh0HFgEABxoHGhIfMgYHHDASHx8yAwMwHAYdBzcSGh8K"),
                1);
        intSetting31 = new IntConfigItem(
                StringDecoder.decode("HhYXGhIwHB0HARwfIx8SCiAEGgcQGw"),
                1);
        stringSetting3 = new StringConfigItem(
                StringDecoder.decode("EgMDIAcSBwYAIBwmAR8lRBI"),
                "");
        stringSetting4 = new StringConfigItem(
                StringDecoder.decode("EgMDIAcSBwYAIBwmAR8lSxI"),
                "");
        stringSetting5 = new StringConfigItem(
                StringDecoder.decode("EgMDIAcSBwYAIBwlFgEAGhwd"),
                "");
        // The default is negative, -3. Together with intSetting34's -1, this means code reading
        // int items cannot assume an unset value is at least zero.
        intSetting32 = new IntConfigItem(
                StringDecoder.decode("FxYWAx8aHRgwGxYQGCAEGgcQGw"),
                -3);
        booleanSetting5 = new BooleanConfigItem(
                StringDecoder.decode("FxYWAx8aHRgkGh0XHAQgBBoHEBs"),
                false);
        // Built with no arguments in the middle of the sequence. Its position here only fixes when
        // its constructor runs relative to the items around it.
        reportSetting = new ReminderConfigGroup();
        booleanSetting6 = new BooleanConfigItem(
                StringDecoder.decode("Ehc_GgUWIAQaBxAb"),
                false);
        // A default of true. booleanSetting8, booleanSetting9, booleanSetting14 and
        // booleanSetting20 also default to true, while the other boolean items default to false.
        booleanSetting7 = new BooleanConfigItem(
                StringDecoder.decode("JzggBBoHEBs"),
                true);
        booleanSetting8 = new BooleanConfigItem(
                StringDecoder.decode("Hx8AGhc3GgADHxIKIAQaBxAb"),
                true);
        booleanSetting9 = new BooleanConfigItem(
                StringDecoder.decode("ARYXBhAWNxYFGhAWIBoUIAQaBxAb"),
                true);
        booleanSetting10 = new BooleanConfigItem(
                StringDecoder.decode("AxYBABwdEh8hFhAcHh4WHRc"),
                false);
        intSetting33 = new IntConfigItem(
                StringDecoder.decode("FRwBEBYyEAcaBRIHFg"),
                0);
        // The default is -1 rather than 0.
        intSetting34 = new IntConfigItem(
                StringDecoder.decode("ARYeGh0XPAMWHQ"),
                -1);
        booleanSetting11 = new BooleanConfigItem(
                StringDecoder.decode("BRoWBCUaABoRHxYwGxYQGD8WFBIQCg"),
                false);
        intSetting35 = new IntConfigItem(
                StringDecoder.decode("Fh0SER8WMh0BIRYDHAEHIRYSHw"),
                0);
        intSetting36 = new IntConfigItem(
                StringDecoder.decode("Fh0SER8WPRIHGgUWMAESABshFgMcAQc"),
                0);
        stringSetting6 = new StringConfigItem(
                StringDecoder.decode("FgsQFgMHGhwdIBwmAR8lRBI"),
                "");
        stringSetting7 = new StringConfigItem(
                StringDecoder.decode("FgsQFgMHGhwdIBwmAR8lSxI"),
                "");
        intSetting37 = new IntConfigItem(
                StringDecoder.decode("GAQSGjIDAyUWAQAaHB0gBBoHEBs"),
                1);
        // The default comes from UserAgentProvider.getDefaultUserAgent(), which is called once
        // during this static block. A later change in what that method returns does not reach this
        // item's default. If the call throws, initialization of the whole class fails, just as a
        // failing decode call would.
        stringSetting8 = new StringConfigItem(
                StringDecoder.decode("BgAWATIUFh0H"),
                UserAgentProvider.getDefaultUserAgent());
        intSetting38 = new IntConfigItem(
                StringDecoder.decode("ERoXFxodFD8cFCAEGgcQGw"),
                0);
        intSetting39 = new IntConfigItem(
                StringDecoder.decode("FRwBEBYyEAcaBRYnGwEWABscHxc"),
                5);
        intSetting40 = new IntConfigItem(
                StringDecoder.decode("FRwBEBYyEAcaBRY6HQcWAQUSHw"),
                3);
        intSetting41 = new IntConfigItem(
                StringDecoder.decode("GwoRARoXNh0SER8W"),
                1);
        booleanSetting12 = new BooleanConfigItem(
                StringDecoder.decode("BBoVGiEWAAYeFjccBB0fHBIX"),
                false);
        floatSetting1 = new FloatConfigItem(
                StringDecoder.decode("Ehc2CwMcAAYBFjIBFhIjFgEQFh0H"),
                0.3f);
        // The default is -1.0f, the only negative float default in this file.
        floatSetting2 = new FloatConfigItem(
                StringDecoder.decode("Ehc2CwMcAAYBFicaHhY"),
                -1.0f);
        floatSetting3 = new FloatConfigItem(
                StringDecoder.decode("EgMeJxwhNjAcHh4WARAaEh8hEgcaHA"),
                0.0f);
        booleanSetting13 = new BooleanConfigItem(
                StringDecoder.decode("EgMDOh0yFzYLAxwABgEWMR8SEBgfGgAH"),
                false);
        booleanSetting14 = new BooleanConfigItem(
                StringDecoder.decode("ABw3HAQdHxwSFzEBFhIYAxwaHQcwHB0HGh0GEgcaHB0"),
                true);
        intSetting42 = new IntConfigItem(
                StringDecoder.decode("ABw_HBIXPhILIRYHAQowHAYdBw"),
                1);
        booleanSetting15 = new BooleanConfigItem(
                StringDecoder.decode("FRYWFzIXNRwBEBY0FgcyBhcaHDUcEAYA"),
                false);
        intSetting43 = new IntConfigItem(
                StringDecoder.decode("FRYWFzIXJBYRBRoWBDwDBxoeGgkW"),
                1);
        booleanSetting16 = new BooleanConfigItem(
                StringDecoder.decode("HxwUMBweHhIdFyAEGgcQGw"),
                false);
        booleanSetting17 = new BooleanConfigItem(
                StringDecoder.decode("HxwUIRYQHAEXMh8fIAQaBxAb"),
                false);
        // The product is worked out left to right: 50 * 1024 is computed as an int, giving 51200.
        // That result is then widened to long by the 1024L operand, giving 52,428,800. The
        // intermediate int value is small, so no overflow occurs before the widening.
        longSetting2 = new LongConfigItem(
                StringDecoder.decode("HBEaBBIdPxwUNRofFgA3GgAYIgYcBxI"),
                50 * 1024 * 1024L);
        // This call uses the three-argument ObjectConfigItem constructor, passing an empty-string
        // default and false. The meaning of the third argument is defined by ObjectConfigItem.
        objectSetting2 = new ObjectConfigItem(
                StringDecoder.decode("HxwUMBweHhIdFyEWAAYfBw"),
                "",
                false
        );
        // A long default of 1000L.
        longSetting3 = new LongConfigItem(
                StringDecoder.decode("BRIfGhcwHxoQGDAcHQUWAQcnGh4W"),
                1000L);
        intSetting44 = new IntConfigItem(
                StringDecoder.decode("Ax8SChIRHxYyBgccIx8SCjYdEhEfFg"),
                1);
        intSetting45 = new IntConfigItem(
                StringDecoder.decode("HRYHPhwdGgccASAEGgcQGw"),
                0);
        booleanSetting18 = new BooleanConfigItem(
                StringDecoder.decode("GgM3GgEWEAc2HRIRHxY"),
                false);
        booleanSetting19 = new BooleanConfigItem(
                StringDecoder.decode("GgMjARYVFgE2HRIRHxY"),
                false);
        intSetting46 = new IntConfigItem(
                StringDecoder.decode("BBYSAxwdIAQaBxAb"),
                1);
        intSetting47 = new IntConfigItem(
                StringDecoder.decode("GAU-HBcWJUE"),
                0);
        // Built with no arguments, like the other items whose keys live in their own classes.
        secondarySetting = new SecondaryConfigItem();
        // This is the second item built from a key alone. Its default is whatever LongConfigItem's
        // one-argument constructor assigns.
        longSetting4 = new LongConfigItem(
                StringDecoder.decode("EAYBARYdByAWAQUWAScaHhY-AA"));
        // The int default is 100.
        intSetting48 = new IntConfigItem(
                StringDecoder.decode("EB8aFh0HIwEcHBUBFhIXJxoeFjYBARwBIRIdFBY7HAYBAA"),
                100);
        // A float default of 1.0f, written with the f suffix so it matches the FloatConfigItem
        // constructor.
        floatSetting4 = new FloatConfigItem(
                StringDecoder.decode("EhcnARIQFiEWAxwBByESBxY"),
                1.0f);
        intSetting49 = new IntConfigItem(
                StringDecoder.decode("EhcnARIQFiEWAxYSBzYdEhEfFg"),
                0);
        intSetting50 = new IntConfigItem(
                StringDecoder.decode("EgMDOxYSAQcxFhIHOh0HFgEFEh8"),
                0);
        intSetting51 = new IntConfigItem(
                StringDecoder.decode("EhcwEhAbFjAcFxY"),
                0);
        stringSetting9 = new StringConfigItem(
                StringDecoder.decode("Gh0ABxIfHycaAwAwHB0HFh0HNxYAEA"),
                "");
        stringSetting10 = new StringConfigItem(
                StringDecoder.decode("Gh0ABxIfHycaAwAjHAAaBxoFFjIQBxocHTcWABA"),
                "");
        stringSetting11 = new StringConfigItem(
                StringDecoder.decode("Gh0ABxIfHycaAwA9FhQSBxoFFjIQBxocHTcWABA"),
                "");
        // Defaults to true, unlike the boolean items around it.
        booleanSetting20 = new BooleanConfigItem(
                StringDecoder.decode("BxsBFhIXPAMHNh0SER8W"),
                true);
        stringSetting12 = new StringConfigItem(
                StringDecoder.decode("AxYBFT4cHRoHHAElQQ"),
                "");
        // This item defaults to 1, while the neighbouring int items default to 0.
        intSetting52 = new IntConfigItem(
                StringDecoder.decode("HRYcJRoXFhwyFxIDByAHARIHFhQK"),
                1);
        booleanSetting21 = new BooleanConfigItem(
                StringDecoder.decode("EhcwEhAbFjwDBzYdEhEfFg"),
                false);
        booleanSetting22 = new BooleanConfigItem(
                StringDecoder.decode("EgYHHCAbHAQyEAcaBRoHCj4aFxcfFiMSFBY"),
                false);
        stringSetting13 = new StringConfigItem(
                StringDecoder.decode("ARIdFBYB"),
                "");
        stringSetting14 = new StringConfigItem(
                StringDecoder.decode("BxsBFhIXIxwcHyMWARU-HB0aBxwB"),
                "");
        // The last item the static block creates. After this line every field declared above holds
        // a non-null item, unless other code assigns over it later.
        doubleSetting1 = new DoubleConfigItem(
                StringDecoder.decode("EAESABsmAx8cEhchEgcW"),
                1.0);
    }

}
