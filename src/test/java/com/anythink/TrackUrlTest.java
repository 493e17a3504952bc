package com.anythink;

import static org.junit.Assert.assertEquals;

import com.anythink.basead.a.j;
import com.anythink.basead.model.i_2;
import com.anythink.basead.request.UrlRequest;
import com.anythink.core.common.ad.TrackUrlBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import strings.codec.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class TrackUrlTest {
    @Test
    public void fillsTrackingMacros() {
        TrackUrlBuilder builder = new TrackUrlBuilder();
        builder.setJsonParams("{\"uid\":\"42\"}");
        String macro = StringDecoder.decode("Lwg") + "uid" + StringDecoder.decode("Lw4");
        assertEquals("u=42&v=42", builder.replaceParams("u=" + macro + "&v=" + macro));
        builder.setJsonParams("{\"p\":\"$1\",\"uid\":\"42\"}");
        String p = StringDecoder.decode("Lwg") + "p" + StringDecoder.decode("Lw4");
        assertEquals("p=$1&u=42", builder.replaceParams("p=" + p + "&u=" + macro));

        i_2 event = new i_2();
        event.e = 320;
        String url = "w=" + StringDecoder.decode("LwgsLCQ6Nyc7LCwvDg")
                + "&ms=" + StringDecoder.decode("LwgsLCcgLD4gNjAsLC8O")
                + "&s=" + StringDecoder.decode("LwgsLCcgLCwvDg")
                + "&c=" + StringDecoder.decode("LwgsLCE2IiwkOjcnOywsLw4");
        assertEquals("w=320&ms=1234567&s=1234&c=" + StringDecoder.decode("LCwhNiIsJDo3JzssLA"), j.a(url, event, 1234567L));
        assertEquals("", j.a(null, event, 1L));
    }

    @Test
    public void impressionUrlTakesAdInfoWithADollarSignLiterally() {
        String url = "https://t.example/i?d=" + StringDecoder.decode("LwgBFgIsGhcvDg");
        assertEquals("https://t.example/i?d=a$1b", new UrlRequest(url, "a$1b", false).getUrl());
    }
}
