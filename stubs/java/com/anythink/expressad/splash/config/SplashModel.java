// Stand-in (generated): stand-in for the AnyThink SDK's SplashModel, with only the members the SDK files use.
package com.anythink.expressad.splash.config;

public class SplashModel {

}
