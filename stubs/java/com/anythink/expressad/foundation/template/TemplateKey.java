// Stand-in for the AnyThink SDK's TemplateKey (the keys of the SDK's cache directories): only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public enum TemplateKey { TEMPLATE, MODE_NONE, HTML }
