// Stand-in for the AnyThink SDK's TemplateItem (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public class TemplateItem {
    public java.util.Collection<com.anythink.expressad.foundation.template.TemplateItem> children;
    public java.util.Collection<com.anythink.expressad.foundation.template.TemplateItem> getChildren() { return children; }
    public com.anythink.expressad.foundation.template.TemplateKey key;
    public com.anythink.expressad.foundation.template.TemplateKey getKey() { return key; }
    public java.lang.String name;
    public java.lang.String getName() { return name; }
    public com.anythink.expressad.foundation.template.TemplateItem parent;
    public com.anythink.expressad.foundation.template.TemplateItem getParent() { return parent; }
}
