package com.qq.e.comm.managers.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.qq.e.comm.pi.POFactory;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginManagerTest {

    @Test
    public void withoutAnAcceptedPluginTheManagerLoadsNothingAndFactoryFails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An installed plugin whose signature does not check out is not accepted.
        try (FileOutputStream out = new FileOutputStream(PluginPaths.getPluginFile(context))) {
            out.write(new byte[]{1, 2, 3});
        }
        PluginPaths.writeInfo("2000", PluginPaths.getInfoFile(context));
        final boolean[] told = new boolean[2];
        PM pm = new PM(context, new PluginListener() {
            @Override
            public void onLoadSuccess() { told[0] = true; }

            @Override
            public void onLoadFail() { told[1] = true; }
        });
        assertEquals(0, pm.getPluginVersion());
        assertFalse(pm.pluginReady);
        assertNull(pm.pluginClassLoader);
        try {
            pm.getPOFactory();
            fail("no plugin, no factory");
        } catch (PluginException expected) {
        }
        assertFalse(told[0] || told[1]);
        assertFalse(new PluginInfoReader(PluginPaths.getPluginFile(context), PluginPaths.getInfoFile(context)).verify());
    }
}
