// Stand-in (generated): stand-in for the AnyThink SDK's NetResponse, with only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public class NetResponse {

}
