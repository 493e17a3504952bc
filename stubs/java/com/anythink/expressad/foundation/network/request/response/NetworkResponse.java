// Stand-in (generated): stand-in for the AnyThink SDK's NetworkResponse, with only the members the SDK files use.
package com.anythink.expressad.foundation.network.request.response;

public class NetworkResponse {

}
