// Stand-in for the AnyThink SDK's DirLayout (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public class DirLayout {
    public java.util.List<com.anythink.expressad.foundation.template.TemplateItem> templates;
    public java.util.List<com.anythink.expressad.foundation.template.TemplateItem> getTemplates() { return templates; }
    public com.anythink.expressad.foundation.template.TemplateItem rootItem;
    public com.anythink.expressad.foundation.template.TemplateItem getRootItem() { return rootItem; }
}
