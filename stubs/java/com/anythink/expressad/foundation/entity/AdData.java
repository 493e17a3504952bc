// Stand-in for the AnyThink SDK's AdData (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.entity;

public class AdData {

}
