package com.anythink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.advanced.listener.NativeAdvancedListener;
import com.anythink.expressad.advanced.nativead.NativeAdvancedLoadManager;
import com.anythink.expressad.advanced.nativeshow.NativeAdvancedProvider;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.CampaignSet;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdvancedShowTest {
    private NativeAdvancedProvider newProvider() {
        InitManager.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        return new NativeAdvancedProvider("unit", "placement", RuntimeEnvironment.getApplication());
    }

    @Test
    public void providerNestsWebViewInAdViewInOuterGroupSizedWidthFirst() {
        NativeAdvancedProvider provider = newProvider();
        assertSame(provider.advancedView, provider.getOuterGroup().getChildAt(0));
        assertSame(provider.webView, provider.advancedView.getChildAt(0));
        provider.setSize(250, 300);
        ViewGroup.LayoutParams params = provider.getOuterGroup().getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(250, params.height);
    }

    @Test
    public void loadedAdShowsItsCachedPageInTheProvidersWebView() {
        NativeAdvancedProvider provider = newProvider();
        CampaignInfo campaign = new CampaignInfo();
        campaign.setId("campaign");
        CampaignSet set = new CampaignSet();
        set.campaigns = new ArrayList<>();
        set.campaigns.add(campaign);
        provider.onAdLoaded(set);
        NativeAdvancedLoadManager.showWebViewFor(provider.nativePresenter, "/cache/ad.html", campaign, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///cache/ad.html", shadowOf(provider.webView).getLastLoadedUrl());
    }

    @Test
    public void loaderReportsEachRequestAndAnEmptyCampaignListFails() {
        newProvider();
        NativeAdvancedLoadManager loader = new NativeAdvancedLoadManager("unit", "placement");
        List<String> failures = new ArrayList<>();
        loader.setListener(new NativeAdvancedListener() {
            @Override public void onLoadFailed(String message, int type) { failures.add(message); }
        });
        CampaignSet empty = new CampaignSet();
        empty.campaigns = new ArrayList<>();
        loader.requestCampaign(empty);
        loader.requestCampaign(empty);
        assertEquals(2, failures.size());
    }

    @Test
    public void providerReleasedBeforeAnyAdLoadedClearsItsGroup() {
        NativeAdvancedProvider provider = newProvider();
        provider.release();
        assertNull(provider.getOuterGroup());
    }
}
