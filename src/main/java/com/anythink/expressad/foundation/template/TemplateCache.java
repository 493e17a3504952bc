/*
 * Template directory layout: the constructor registers TemplateKey.TEMPLATE with the inherited
 * registry. getTemplates returns a new empty list on each call, so this layout supplies no
 * template items of its own.
 */
package com.anythink.expressad.foundation.template;

import java.util.ArrayList;
import java.util.List;

public final class TemplateCache extends DirLayout {

    /**
     * The version, res and html paths below are all relative to this folder.
     */
    public static final String TEMPLATE_DIR = "anythink_template/";
    public static final String TEMPLATE_VERSION = TEMPLATE_DIR + "res/.anythink700";
    public static final String TEMPLATE_RES_DIR = TEMPLATE_DIR + "res/res";
    public static final String TEMPLATE_HTML_DIR = TEMPLATE_DIR + "res/html";

    public TemplateCache(String dataDir) {
        super(dataDir);
        registry.register(TemplateKey.TEMPLATE);
    }

    @Override
    public final List<TemplateItem> getTemplates() {
        List<TemplateItem> itemList = new ArrayList<>();
        return itemList;
    }

}
