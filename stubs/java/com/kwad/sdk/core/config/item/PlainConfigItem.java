// Stand-in for the Kuaishou SDK's PlainConfigItem: built with no key; nothing in the tree reads it.
package com.kwad.sdk.core.config.item;

public class PlainConfigItem {
}
