/*
 * Plain data holder for one load record: public int counters, two long timestamps and four option
 * fields, with constant groups whose values share the same few numbers. FIRST_OPTION_SECONDARY is
 * 4, and the others are 0, 1 or 2, so a value alone does not say which group it came from.
 * toString joins decoded labels with the fields but leaves out both timestamps and sixthValue and
 * seventhValue.
 */
package com.anythink.basead.model;

import strings.codec.StringDecoder;

public class AdLoadInfo {

    public static final int THIRD_OPTION_SECONDARY = 2;
    public static final int FOURTH_OPTION_PRIMARY = 0;
    public static final int SECOND_OPTION_PRIMARY = 1;
    public static final int SECOND_OPTION_SECONDARY = 2;
    public static final int THIRD_OPTION_PRIMARY = 1;
    public static final int FIRST_OPTION_PRIMARY = 1;
    /**
     * Shift gives 1 << 2 = 4, the only constant here outside 0 to 2.
     */
    public static final int FIRST_OPTION_SECONDARY = 1 << 2;
    public static final int FOURTH_OPTION_SECONDARY = 2;

    public int firstValue;

    public int secondValue;

    public int thirdValue;

    public int fourthValue;

    public int fifthValue;

    public long firstTimestamp;

    public long secondTimestamp;

    /**
     * Neither field is printed by toString, so they only show up when read directly.
     */
    public int sixthValue;
    public int seventhValue;

    public int firstOption;

    public int secondOption;

    public int thirdOption;

    public int fourthOption;

    @Override
    public String toString() {
        // Each decoded label sits in front of its field, and the literal closing brace ends the
        // text.
        return StringDecoder.decode("JRoXFhwlGhYEIRYQHAEXCAUaFxYcPxYdFAcbTg") + firstValue +
                StringDecoder.decode("X1MFGhcWHCAHEgEHJxoeFk4") + secondValue +
                StringDecoder.decode("X1MFGhcWHDYdFycaHhZO") + thirdValue +
                StringDecoder.decode("X1MaACUaFxYcIx8SCjodIAcSAQdO") + fourthValue +
                StringDecoder.decode("X1MaACUaFxYcIx8SCjodNh0XTg") + fifthValue +
                StringDecoder.decode("X1MFGhwXFiMfEgogEBYdEBZO") + firstOption +
                StringDecoder.decode("X1MFGhcWHCMfEgonCgMWTg") + secondOption +
                StringDecoder.decode("X1MFGhcWHCMfEgoxFhsSBRocAU4") + thirdOption +
                StringDecoder.decode("X1MFGhcWHCMfEgogBxIHBgBO") + fourthOption +
                '}';
    }
}
