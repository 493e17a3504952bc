// Stand-in for the AnyThink SDK's aa (a k setting, generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e;

public class aa extends k {
}
