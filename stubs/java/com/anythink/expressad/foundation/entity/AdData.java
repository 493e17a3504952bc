// Stand-in (generated): stand-in for the AnyThink SDK's AdData, with only the members the SDK files use.
package com.anythink.expressad.foundation.entity;

public class AdData {

}
