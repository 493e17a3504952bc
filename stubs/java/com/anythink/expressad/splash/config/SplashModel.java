// Stand-in for the AnyThink SDK's SplashModel (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.splash.config;

public class SplashModel {

}
