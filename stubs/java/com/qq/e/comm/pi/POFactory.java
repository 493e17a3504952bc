// Stand-in for the GDT SDK's POFactory: the factory type the plugin manager loads from the plugin.
package com.qq.e.comm.pi;

public interface POFactory {
}
