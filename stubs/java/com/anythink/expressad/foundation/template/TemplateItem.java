// Stand-in for the AnyThink SDK's TemplateItem (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public class TemplateItem {
    public java.util.Collection<com.anythink.expressad.foundation.template.TemplateItem> getChildren() { return null; }
    public com.anythink.expressad.foundation.template.TemplateKey getKey() { return null; }
    public java.lang.String getName() { return null; }
    public com.anythink.expressad.foundation.template.TemplateItem getParent() { return null; }
}
