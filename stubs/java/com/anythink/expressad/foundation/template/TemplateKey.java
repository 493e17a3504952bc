// Stand-in (generated): stand-in for the AnyThink SDK's TemplateKey, with only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public class TemplateKey {
    public static java.lang.Object TEMPLATE;
    public static com.anythink.expressad.foundation.template.TemplateKey MODE_NONE;
    public static java.lang.Object HTML;
}
