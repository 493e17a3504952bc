package com.velbeno.kuaishou.addfp.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    @Test
    public void fingerprintIsBuiltOnceAndCachedForLaterCallers() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> failures = new ArrayList<>();
        DeviceInfoCollector collector = new DeviceInfoCollector();
        String first = collector.collectDeviceInfo(context, (code, msg) -> failures.add(code + msg), false);
        assertFalse(first.isEmpty());
        String second = collector.collectDeviceInfo(context, (code, msg) -> failures.add("again"), false);
        assertSame(first, second);
        // The hidden charset name of the final URL encoding stops the build once; the outcome is cached.
        assertEquals(1, failures.size());
    }
}
