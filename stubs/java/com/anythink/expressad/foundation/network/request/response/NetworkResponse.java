// Stand-in for the AnyThink SDK's NetworkResponse (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.network.request.response;

public class NetworkResponse {

}
