// Stand-in for the GDT SDK's PluginException: a plugin factory could not be had.
package com.qq.e.comm.managers.plugin;

public class PluginException extends Exception {
    public PluginException(String message) { super(message); }

    public PluginException(String message, Throwable cause) { super(message, cause); }
}
