package app.util.encoding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.net.util.Base64Encoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import org.junit.Test;

public class Base64CodecTest {

    @Test
    public void encodersAgreeWithTheStandardAlphabetAndDecodeBack() {
        byte[] raw = "{\"k\":\"v?>~\"}".getBytes(StandardCharsets.UTF_8);
        String expected = Base64.getEncoder().encodeToString(raw);
        assertEquals(expected, Base64Codec.encode(raw));
        assertEquals(expected, Base64Encoder.encode(raw));
        assertArrayEquals(raw, Base64Codec.decode(expected));
    }
}
