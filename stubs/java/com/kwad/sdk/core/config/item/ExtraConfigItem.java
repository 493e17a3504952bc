// Stand-in for the Kuaishou SDK's ExtraConfigItem: built with no key; nothing in the tree reads it.
package com.kwad.sdk.core.config.item;

public class ExtraConfigItem {
}
