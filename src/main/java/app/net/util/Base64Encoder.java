/*
 * Encodes bytes as standard Base64 text using lookup tables filled once in the static initializer.
 * encodeTable maps each 6-bit value 0–63 to 'A'–'Z', 'a'–'z', '0'–'9', '+' and '/'; decodeTable is
 * the reverse map indexed by ASCII code, with 255 for characters outside that alphabet.
 */
package app.net.util;

public class Base64Encoder {

    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    static {
        for (int i = 0; i < 128; i++) {
            // Marks every ASCII code as invalid before the alphabet ranges below overwrite their
            // own entries.
            decodeTable[i] = (byte)255;
        }

        int i = 65;
        while (i <= 90) {
            // 'A' (65) gives 65+32-97 = 0 and 'Z' (90) gives 25.
            decodeTable[i] = (byte)(i+32-97);
            i++;
        }
        for (int lower = 97; lower < 123; lower++) {
            // 'a' (97) maps to 26 and 'z' (122) to 51.
            decodeTable[lower] = (byte)(lower+26-97);
        }
        int j = 48;
        while (j <= 57) {
            // '0' (48) maps to 52 and '9' (57) to 61.
            decodeTable[j] = (byte)(j+52-48);
            j++;
        }
        decodeTable[43] = (byte)62;
        decodeTable[47] = (byte)63;
        int k=0;
        while(k<26){
            encodeTable[k]=(char)(65+k);
            k++;
        }
        int letter=0;
        // k carries on from 26, so lowercase letters fill slots 26–51 while letter counts up from
        // 0.
        while(k<52){
            encodeTable[k]=(char)(97+letter);
            k++;
            letter++;
        }
        int digit=0;
        int h=52;
        while(h<62){
            encodeTable[h]=(char)(48+digit);
            digit++;
            h++;
        }
        encodeTable[62]=(char)43;
        encodeTable[63]=(char)47;
    }

    /**
     * Works in bits: groups counts full 24-bit groups and leftoverBits is the 0, 8 or 16 bits left
     * over. For 4 bytes, 32 bits gives groups=1 and leftoverBits=8, so 8 characters are output and
     * the last two are '='.
     */
    public static String encode(byte[] data) {
        if (data != null) {
            int length = data.length*8;
            if (length == 0) {
                return "";
            }
            int groups = length/24;
            int leftoverBits = length%24;
            // Output rounds up to whole 4-character groups: 5 bytes are 40 bits, so groups=1,
            // leftoverBits=16 and 8 characters are produced.
            char[] out = new char[(leftoverBits != 0 ? groups+1:groups)*4];
            int inIndex = 0;
            int outIndex = 0;
            for(int group=0; group<groups; group++){
                byte b1=data[inIndex];
                byte b2=data[inIndex+1];
                byte b3=data[inIndex+2];
                byte b2Low4=(byte)(b2&15);
                byte b1Low2=(byte)(b1&3);
                // negative bytes: clear the bits brought in by the sign-extending shift
                byte b1High6=(byte)(b1>>2);
                // For 0xFF, b1>>2 is -1 (0xFF); XOR with 192 leaves 0x3F = 63, a valid table
                // index.
                if((b1&128)!=0){
                    b1High6^=192;
                }
                byte b2High4=(byte)(b2>>4);
                if((b2&128)!=0){
                    b2High4^=240;
                }
                byte b3High2=(byte)(b3>>6);
                if((b3&128)!=0){
                    b3High2^=252;
                }
                // Three bytes become four 6-bit indexes: the top 6 bits of b1, b1's low 2 bits
                // joined to b2's high 4, b2's low 4 joined to b3's high 2, and b3's low 6.
                out[outIndex++]=encodeTable[b1High6];
                out[outIndex++]=encodeTable[(b1Low2<<4)|b2High4];
                out[outIndex++]=encodeTable[(b2Low4<<2)|b3High2];
                inIndex+=3;
                out[outIndex++]=encodeTable[b3&63];
            }
            switch(leftoverBits){
                // One byte left: its 8 bits give two characters, the second padded with four zero
                // bits, followed by two '='.
                case 8:
                    byte last = data[inIndex];
                    byte lastLow2 = (byte)(last & 3);
                    byte lastHigh6 = (byte)(last >> 2);
                    if ((last & 128) != 0) {
                        lastHigh6 ^= 192;
                    }
                    out[outIndex++] = encodeTable[lastHigh6];
                    out[outIndex++] = encodeTable[(lastLow2 << 4)];
                    out[outIndex++] = '=';
                    out[outIndex] = '=';
                    break;
                // Two bytes left: 16 bits give three characters, the last padded with two zero
                // bits, followed by one '='.
                case 16:
                    byte first = data[inIndex];
                    byte second = data[inIndex + 1];
                    byte secondLow4 = (byte)(second & 15);
                    byte firstLow2 = (byte)(first & 3);
                    byte firstHigh6 = (byte)(first >> 2);
                    if ((first & 128) != 0) {
                        firstHigh6 ^= 192;
                    }
                    byte secondHigh4 = (byte)(second >> 4);
                    if ((second & 128) != 0) {
                        secondHigh4 ^= 240;
                    }
                    out[outIndex++] = encodeTable[firstHigh6];
                    out[outIndex++] = encodeTable[((firstLow2 << 4) | secondHigh4)];
                    out[outIndex++] = encodeTable[(secondLow4 << 2)];
                    out[outIndex] = '=';
                    break;
            }
            return new String(out);
        }
        // A null input gives null, while an empty array gives an empty string.
        return null;
    }
}
