// Stand-in for the AnyThink SDK's HttpStack (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.tools.request.stack;

public class HttpStack extends com.anythink.expressad.foundation.net.request.http.HttpStack {

}
