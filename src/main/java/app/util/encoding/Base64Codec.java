/*
 * Converts between bytes and text with the standard Base64 alphabet and '=' padding. A static
 * initializer fills decodeTable (character to 6-bit value, -1 for anything else) and encodeTable
 * (6-bit value to character) before either method runs. decode first squeezes whitespace out of
 * the input. It then decodes every full 4-character word except the last and handles the last
 * word's padding separately. Malformed input makes decode return null rather than throw.
 */
package app.util.encoding;

public final class Base64Codec {
    /**
     * Indexed by character codes below 128; characters outside the alphabet, '=' included, stay at
     * -1.
     */
    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    public static byte[] decode(String s) {
        if (s == null) return null;

        char[] chars = s.toCharArray();
        // Spaces, tabs, CR and LF are removed in place; afterwards only the first valid_len chars
        // are meaningful.
        int valid_len = stripWhitespace(chars);

        if (valid_len % 4 != 0)
            return null;
        int word_count = valid_len / 4;

        if (word_count == 0) {
            return new byte[0];
        }

        // Sized for full words; when the last word has padding, a shorter copy is returned
        // instead.
        byte[] raw_data = new byte[word_count * 3];
        int index = 0;
        int output_index = 0;

        for (int word_index = 0; word_index < word_count - 1; word_index++) {
            char c1 = chars[index++];
            char c2 = chars[index++];
            char c3 = chars[index++];
            char c4 = chars[index++];

            if (isValidBase64Char(c1) && isValidBase64Char(c2) && isValidBase64Char(c3) && isValidBase64Char(c4)) {
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                byte b4 = decodeTable[c4];

                // Four 6-bit values pack into three bytes: b1 plus the top 2 bits of b2, then the
                // low 4 bits of b2 plus the top 4 bits of b3, then the low 2 bits of b3 plus b4.
                raw_data[output_index++] = (byte) ((b1 << 2) | (b2 >> 4));
                raw_data[output_index++] = (byte) (((b2 & 0x0F) << 4) | ((b3 >> 2) & 0x0F));
                raw_data[output_index++] = (byte) ((b3 << 6) | b4);
            } else
                return null;
        }

        char c1 = chars[index++];
        char c2 = chars[index++];
        char c3 = chars[index++];
        char c4 = chars[index++];

        if (isValidBase64Char(c1) && isValidBase64Char(c2)) {
            if (isValidBase64Char(c3) && isValidBase64Char(c4)) {
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                byte b4 = decodeTable[c4];

                raw_data[output_index++] = (byte) ((b1 << 2) | (b2 >> 4));
                raw_data[output_index++] = (byte) (((b2 & 0x0F) << 4) | ((b3 >> 2) & 0x0F));
                raw_data[output_index] = (byte) ((b3 << 6) | b4);

                return raw_data;
            } else if (isPadding(c3) && isPadding(c4)) {
                byte b1 = decodeTable[c1];
                byte b2 = decodeTable[c2];

                // "xx==" yields only one byte, so the low 4 bits of b2 must be zero or the input
                // is rejected.
                if ((b2 & 0x0F) != 0) return null;
                byte[] result = new byte[(word_count - 1) * 3 + 1];
                System.arraycopy(raw_data, 0, result, 0, (word_count - 1) * 3);
                result[output_index] = (byte) ((b1 << 2) | (b2 >> 4));
                return result;
            } else {
                // Example "TWE=": T, W and E map to 19, 22 and 4, giving bytes 77 and 97; 4 & 3 is
                // 0, so the padding check passes.
                if (!isPadding(c3) && isPadding(c4)) {
                    byte b1 = decodeTable[c1];
                    byte b2 = decodeTable[c2];
                    byte b3 = decodeTable[c3];

                    if ((b3 & 0x03) != 0) return null;
                    byte[] result = new byte[(word_count - 1) * 3 + 2];
                    System.arraycopy(raw_data, 0, result, 0, (word_count - 1) * 3);
                    result[output_index++] = (byte) ((b1 << 2) | (b2 >> 4));
                    result[output_index] = (byte) (((b2 & 0x0F) << 4) | ((b3 >> 2) & 0x0F));
                    return result;
                }
            }
        }
        // Reached when either of the first two characters is invalid or the padding takes any
        // other pattern, such as "=x".
        return null;
    }

    public static String encode(byte[] raw_data) {
        if (raw_data == null) return null;

        int bits = raw_data.length * 8;
        if (bits == 0) {
            return "";
        }

        // The remainder is 0, 8 or 16 bits, meaning zero, one or two bytes are left over after the
        // full 3-byte groups.
        int remainder = bits % 24;
        int group_count = bits / 24;
        int word_size = (remainder != 0) ? (group_count + 1) : group_count;
        char[] encoded_data = new char[word_size * 4];

        byte d2Low4, d1Low2, d1, d2, d3;
        int index = 0, output_index = 0;

        for (int group_index = 0; group_index < group_count; group_index++) {
            d1 = raw_data[index++];
            d2 = raw_data[index++];
            d3 = raw_data[index++];

            d2Low4 = (byte) (d2 & 0x0F);
            d1Low2 = (byte) (d1 & 0x03);

            // Java's >> sign-extends a negative byte; the XOR clears the copied-in bits, so 0xFF
            // gives 63 and 0x80 gives 32, the same as an unsigned shift.
            byte b1 = ((d1 & 0x80) == 0) ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xC0);
            byte b2 = ((d2 & 0x80) == 0) ? (byte) (d2 >> 4) : (byte) ((d2 >> 4) ^ 0xF0);
            byte b3 = ((d3 & 0x80) == 0) ? (byte) (d3 >> 6) : (byte) ((d3 >> 6) ^ 0xFC);

            encoded_data[output_index++] = encodeTable[b1];
            encoded_data[output_index++] = encodeTable[(d1Low2 << 4) | b2];
            encoded_data[output_index++] = encodeTable[(d2Low4 << 2) | b3];
            encoded_data[output_index++] = encodeTable[d3 & 0x3F];
        }

        // One leftover byte gives two characters plus "=="; for byte 77 that is "TQ==".
        if (remainder == 8) {
            d1 = raw_data[index];
            d1Low2 = (byte) (d1 & 0x03);

            byte b1 = ((d1 & 0x80) == 0) ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xC0);

            encoded_data[output_index++] = encodeTable[b1];
            encoded_data[output_index++] = encodeTable[d1Low2 << 4];
            encoded_data[output_index++] = '=';
            encoded_data[output_index] = '=';
        } else if (remainder == 16) {
            d1 = raw_data[index];
            d2 = raw_data[index + 1];

            d1Low2 = (byte) (d1 & 0x03);
            d2Low4 = (byte) (d2 & 0x0F);

            byte b1 = ((d1 & 0x80) == 0) ? (byte) (d1 >> 2) : (byte) ((d1 >> 2) ^ 0xC0);
            byte b2 = ((d2 & 0x80) == 0) ? (byte) (d2 >> 4) : (byte) ((d2 >> 4) ^ 0xF0);

            encoded_data[output_index++] = encodeTable[b1];
            encoded_data[output_index++] = encodeTable[(d1Low2 << 4) | b2];
            encoded_data[output_index++] = encodeTable[d2Low4 << 2];
            encoded_data[output_index] = '=';
        }
        return new String(encoded_data);
    }

    public static int stripWhitespace(char chars[]) {
        // Returns the number of kept characters; slots past that count still hold stale
        // characters.
        if (chars == null) return 0;

        int input_length = chars.length;
        int new_index = 0;

        for (int old_index = 0; old_index < input_length; old_index++) {
            char c = chars[old_index];
            if (isWhitespace(c)) continue;
            chars[new_index++] = c;
        }
        return new_index;
    }

    public static boolean isValidBase64Char(char c) {
        // The range check comes first, so characters above 127 never index past the table.
        return c < 128 && decodeTable[c] != -1;
    }

    public static boolean isWhitespace(char c) {
        return (c == ' ' || c == '\r' || c == '\n' || c == '\t');
    }

    public static boolean isPadding(char c) {
        return (c == '=');
    }

    static {
        // Every entry starts as invalid, then letters, digits, '+' and '/' receive their values 0
        // to 63.
        for (int i = 0; i < 128; i++)
            decodeTable[i] = -1;

        for (int i = 'Z'; i >= 'A'; i--)
            decodeTable[i] = (byte) (i - 'A');

        for (int i = 'z'; i >= 'a'; i--)
            decodeTable[i] = (byte) (i - 'a' + 26);

        for (int i = '9'; i >= '0'; i--)
            decodeTable[i] = (byte) (i - '0' + 52);

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        for (int i = 0; i <= 25; i++)
            encodeTable[i] = (char) ('A' + i);

        for (int i = 26, j = 0; i <= 51; i++, j++)
            encodeTable[i] = (char) ('a' + j);

        for (int i = 52, j = 0; i <= 61; i++, j++)
            encodeTable[i] = (char) ('0' + j);

        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
