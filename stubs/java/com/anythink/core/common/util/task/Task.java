// Stand-in (generated): stand-in for the AnyThink SDK's Task, with only the members the SDK files use.
package com.anythink.core.common.util.task;

public class Task {

}
