package app.net.util;

/**
 * Standard Base64 with '+' and '/' and '=' padding. Line breaks are never inserted.
 */
public class Base64Encoder {

    /**
     * Indexed by ASCII code. A value of 255 marks characters outside the alphabet.
     */
    public static final byte[] decodeTable = new byte[128];
    public static final char[] encodeTable = new char[64];

    static {
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = (byte)255;
        }

        // A-Z map to 0-25, a-z to 26-51, 0-9 to 52-61, '+' to 62 and '/' to 63.
        int i = 65;
        while (i <= 90) {
            decodeTable[i] = (byte)(i+32-97);
            i++;
        }
        for (int i2 = 97; i2 < 123; i2++) {
            decodeTable[i2] = (byte)(i2+26-97);
        }
        int j = 48;
        while (j <= 57) {
            decodeTable[j] = (byte)(j+52-48);
            j++;
        }
        decodeTable[43] = (byte)62;
        decodeTable[47] = (byte)63;
        // k carries over from 26 into the lowercase loop, which fills slots 26-51.
        int k=0;
        while(k<26){
            encodeTable[k]=(char)(65+k);
            k++;
        }
        int i3=0;
        while(k<52){
            encodeTable[k]=(char)(97+i3);
            k++;
            i3++;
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
     * Works in bits: i counts full 24-bit groups and i2 is the 0, 8 or 16 bits left over. For 4
     * bytes, 32 bits gives i=1 and i2=8, so 8 characters are output and the last two are '='.
     */
    public static String encode(byte[] bArr) {
        if (bArr != null) {
            // Empty input returns "" and null input returns null.
            int length = bArr.length*8;
            if (length == 0) {
                return "";
            }
            int i = length/24;
            int i2 = length%24;
            char[] cArr = new char[(i2 != 0 ? i+1:i)*4];
            int i3 = 0;
            int i4 = 0;
            for(int i5=0; i5<i; i5++){
                byte b=bArr[i3];
                int i6=i3+1;
                byte b2=bArr[i6];
                byte b3=bArr[i6+1];
                byte b4=(byte)(b2&15);
                byte b5=(byte)(b&3);
                // negative bytes: clear the bits brought in by the sign-extending shift
                int i7=b&128;
                byte b6=(byte)(b>>2);
                if(i7!=0){
                    b6^=192;
                }
                // Same masking trick: after shifting right by 4, XOR with 240 keeps only the top
                // nibble of b2.
                int i8=b2&128;
                byte b7=(byte)(b2>>4);
                if(i8!=0){
                    b7^=240;
                }
                // After shifting right by 6, XOR with 252 leaves only the top two bits of b3
                // (0-3).
                int i9=b3&128;
                byte b8=(byte)(b3>>6);
                if(i9!=0){
                    b8^=252;
                }
                int i10=i4+1;
                cArr[i4]=encodeTable[b6];
                int i11=i10+1;
                // The low 2 bits of b1 and the high 4 bits of b2 form the second 6-bit index.
                cArr[i10]=encodeTable[(b5<<4)|b7];
                int i12=i11+1;
                cArr[i11]=encodeTable[(b4<<2)|b8];
                i3+=3;
                cArr[i12]=encodeTable[b3&63];
                i4=i12+1;
            }
            switch(i2){
                // One byte left over: its last 2 bits are shifted into the high positions and
                // padded with zeros, followed by two '='.
                case 8:
                    byte b9 = bArr[i3];
                    byte b10 = (byte)(b9 & 3);
                    byte b11 = (byte)(b9 >> 2);
                    if ((b9 & 128) != 0) {
                        b11 ^= 192;
                    }
                    int i13 = i4 + 1;
                    cArr[i4] = encodeTable[b11];
                    int i14 = i13 + 1;
                    cArr[i13] = encodeTable[(b10 << 4)];
                    int i15 = i14 + 1;
                    cArr[i14] = '=';
                    cArr[i15] = '=';
                    break;
                // Two bytes left over: three characters and one '='.
                case 16:
                    byte b12 = bArr[i3];
                    int i16 = i3 + 1;
                    byte b13 = bArr[i16];
                    byte b14 = (byte)(b13 & 15);
                    byte b15 = (byte)(b12 & 3);
                    byte b16 = (byte)(b12 >> 2);
                    if ((b12 & 128) != 0) {
                        b16 ^= 192;
                    }
                    byte b17 = (byte)(b13 >> 4);
                    if ((b13 & 128) != 0) {
                        b17 ^= 240;
                    }
                    int i17 = i4 + 1;
                    cArr[i4] = encodeTable[b16];
                    int i18 = i17 + 1;
                    cArr[i17] = encodeTable[((b15 << 4) | b17)];
                    cArr[i18] = encodeTable[(b14 << 2)];
                    cArr[i18 + 1] = '=';
                    break;
            }
            return new String(cArr);
        }
        return null;
    }
}
