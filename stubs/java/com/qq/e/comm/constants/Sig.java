// Stand-in for the GDT SDK's Sig: the signature of the plugin bundled in assets (none bundled here).
package com.qq.e.comm.constants;

public class Sig {
    public static String ASSET_PLUGIN_SIG = null;
}
