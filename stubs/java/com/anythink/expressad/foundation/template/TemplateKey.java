// Stand-in for the AnyThink SDK's TemplateKey (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public class TemplateKey {
    public static java.lang.Object TEMPLATE;
    public static com.anythink.expressad.foundation.template.TemplateKey MODE_NONE;
    public static java.lang.Object HTML;
}
