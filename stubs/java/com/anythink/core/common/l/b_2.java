// Stand-in for the AnyThink SDK's b_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.l;

public interface b_2 {
    void a(com.anythink.core.common.e.e_2 p0);
    void b(com.anythink.core.common.e.e_2 p0);
    void a(com.anythink.core.api.ATBaseAdAdapter p0);
    void a(java.lang.String p0, java.lang.String p1);
    void a(java.lang.String p0, com.anythink.core.api.ATBaseAdAdapter p1, com.anythink.core.common.ad.ah p2);
    void a(java.lang.String p0, com.anythink.core.api.ATBaseAdAdapter p1, com.anythink.core.api.BaseAd[] p2);
    void a(java.lang.String p0, com.anythink.core.common.l.a_2 p1);
}
