// Stand-in for the AnyThink SDK's DirLayout (a cache directory tree: its root is the data dir, keyed by the first registered key): only the members the SDK files use.
package com.anythink.expressad.foundation.template;

public class DirLayout {
    public final String dataDir;
    public final Registry registry = new Registry();
    public TemplateItem rootItem;
    public DirLayout(String dataDir) { this.dataDir = dataDir; }
    public java.util.List<TemplateItem> getTemplates() { return new java.util.ArrayList<>(); }
    public TemplateItem getRootItem() {
        if (rootItem == null) {
            rootItem = new TemplateItem();
            rootItem.name = dataDir;
            rootItem.key = registry.keys.isEmpty() ? null : registry.keys.get(0);
            rootItem.children = getTemplates();
        }
        return rootItem;
    }
    public static class Registry {
        public final java.util.List<TemplateKey> keys = new java.util.ArrayList<>();
        public void register(TemplateKey key) { keys.add(key); }
    }
}
