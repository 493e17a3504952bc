package com.kwad;

import static org.junit.Assert.assertEquals;

import com.kwad.components.core.webview.jsbridge.model.WebPageModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.core.webview.bridge.model.WebPageInfoModel;

import org.json.JSONObject;
import org.junit.Test;

/** A model parses and serializes through the holder HolderRegistry keeps for its class. */
public class KwadJsonTest {
    @Test
    public void modelRoundTripsThroughItsHolder() throws Exception {
        AdStyleInfo.PlayDetailInfo.ActionBarInfo info = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        info.translateBtnShowTime = 1500;
        info.cardShowTime = 3000;
        JSONObject json = info.toJson();
        assertEquals(2, json.length()); // the zero field is left out

        AdStyleInfo.PlayDetailInfo.ActionBarInfo back = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        back.lightBtnShowTime = 7;
        back.parseJson(new JSONObject(json.toString()));
        assertEquals(1500, back.translateBtnShowTime);
        assertEquals(0, back.lightBtnShowTime);
        assertEquals(3000, back.cardShowTime);
    }

    @Test
    public void shrunkHolderRoundTripsToo() throws Exception {
        HttpDnsInfo.IpInfo ip = new HttpDnsInfo.IpInfo();
        ip.ip = "10.0.0.1";
        ip.weight = 3;
        HttpDnsInfo.IpInfo back = new HttpDnsInfo.IpInfo();
        back.parseJson(new JSONObject(ip.toJson().toString()));
        assertEquals("10.0.0.1", back.ip);
        assertEquals(3, back.weight);
    }

    @Test
    public void explicitNullTextReadsAsEmpty() throws Exception {
        WebPageModel page = new WebPageModel();
        page.parseJson(new JSONObject("{\"BgEf\":null,\"BxoHHxY\":\"null\"}"));
        assertEquals("", page.url);
        assertEquals("null", page.title); // a text the writer wrote is read back as it is
    }

    @Test
    public void zeroCoordinateRoundTrips() throws Exception {
        WebPageInfoModel rect = new WebPageInfoModel();
        rect.y = 12.5;
        rect.width = 300;
        WebPageInfoModel back = new WebPageInfoModel();
        back.parseJson(new JSONObject(rect.toJson().toString()));
        assertEquals(0, back.x, 0);
        assertEquals(12.5, back.y, 0);
        assertEquals(rect.toJson().toString(), back.toJson().toString());
    }
}
