// Stand-in for the AnyThink SDK's DirLayout (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public class DirLayout {
    public java.util.List<com.anythink.expressad.foundation.template.TemplateItem> getTemplates() { return null; }
    public com.anythink.expressad.foundation.template.TemplateItem getRootItem() { return null; }
}
