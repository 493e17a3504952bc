// Stand-in for the AnyThink SDK's AdError (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class AdError extends java.lang.Exception {

}
