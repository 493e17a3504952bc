// Stand-in (generated): stand-in for the AnyThink SDK's HttpStack, with only the members the SDK files use.
package com.anythink.expressad.foundation.tools.request.stack;

public class HttpStack extends com.anythink.expressad.foundation.net.request.http.HttpStack {

}
