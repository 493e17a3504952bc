/*
 * Holds many per-event values as public fields, each with a plain getter and setter. A(int) turns
 * them into a JSONObject built on top of the one the superclass ag returns. The type argument
 * picks which fields are written. A few keys go out for every type, some only when a sentinel or
 * empty check passes, and several switch cases share key groups through fall-through. N() makes a
 * shallow copy that shares its reward info and maps with the original. Values reach the JSON only
 * if their setters run before A is called, and p(String) is the only setter that checks its input.
 */
package com.anythink.core.common.e;

import android.text.TextUtils;

import com.anythink.core.api.ATRewardInfo;

import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class e_2 extends ag implements Cloneable {

    public static final int a = 1;

    public static final int b = 2;

    public static final int c = 3;

    public static final int d = 4;

    public static final int e = 5;

    public static final int f = 6;

    public static final int g = 7;

    public static final int h = 8;

    public static final int i = 0;

    public static final int j = 1;

    public static final int k = 2;

    public static final int l = 0;

    public static final int m = 1;

    public static final int n = 2;

    public int A;
    public int B;
    public String C;
    public int D;
    public int E;
    public int F;
    public int G;
    public double H;
    public boolean I;
    public int J;
    public String K;
    public long L;
    public long M;
    public String N;
    public int aA;
    public String aB;
    public int aC;
    public int aE;
    public int aF;
    public boolean aG;
    public long aH;
    public long aI;
    public String aJ;
    public String aK;
    public String aL;
    public int aM;
    public String aO;
    public String aP;
    public double aQ;
    public String aR;
    public double aS;
    public double aT;
    public ATRewardInfo aU;
    public Map<String, ATRewardInfo> aV;
    public Map<String, Object> aW;
    public String aX;
    public long aY;
    public String aZ;
    public int aw;
    public String ax;
    public String ay;
    public int az;
    public String ba;
    public int bb;
    public int bc;
    public String bd;
    public long be;
    public int bf;
    public int bg;
    public int bh;
    public int bi;
    public long bj;
    public int bl;
    public int bm;
    public int bo;
    public String bp;
    public Map<String, Object> bq;
    public int o;
    public int t;
    public String u;
    public String v;
    public int w;
    public double x;
    public String y;
    public int z;
    /**
     * -1 means "not set", and A(int) writes this field only when it differs from -1, so a caller
     * that never calls t(int) produces no key for it.
     */
    public int aD = -1;
    /**
     * Starts as an empty string rather than null, and p(String) never replaces it with an empty or
     * null value, so ai() returns null only if the field is assigned directly.
     */
    public String p = "";
    public int q = 0;
    public int r = 0;
    public int s = 0;
    /**
     * Default for aN until i(String) replaces it; n() returns whichever value is current.
     */
    public String aN = StringDecoder.decode("Bh0YHRwE");
    /**
     * Starts at -1 and can be changed through w(int); A(int) writes it only when the inherited
     * field am equals a fixed decoded value.
     */
    public int bk = -1;
    /**
     * Starts at 1 and can be changed through x(int); A(int) writes it only for type 6.
     */
    public int bn = 1;

    public e_2() {
    }

    private void A(String s) {
        C = s;
    }

    private void B(String u) {
        this.u = u;
    }

    private double Z() {
        return H;
    }

    private int aa() {
        return bh;
    }

    private int ab() {
        return bg;
    }

    private String ac() {
        return C;
    }

    private int ad() {
        return z;
    }

    private void ae() {
        // Only ever sets z to 1 and never clears it, so a later reset has to assign z directly.
        // A(int) writes z for types 4, 6, 13 and 16.
        this.z = 1;
    }

    private String af() {
        return u;
    }

    private boolean ag() {
        // True only for bi == 9, the same value for which y() returns 1.
        return bi == 9;
    }

    private String ah() {
        return ax;
    }

    private String ai() {
        return p;
    }

    private int aj() {
        return q;
    }

    private int ak() {
        return r;
    }

    private int al() {
        return t;
    }

    private boolean am() {
        return I;
    }

    private int an() {
        return J;
    }

    private String ao() {
        return K;
    }

    private long ap() {
        return L;
    }

    private long aq() {
        return M;
    }

    private String ar() {
        return N;
    }

    public final int C() {
        return aA;
    }

    public final String D() {
        return aB;
    }

    public final int E() {
        return aC;
    }

    public final int F() {
        return aD;
    }

    public final String G() {
        return ay;
    }

    public final int H() {
        return o;
    }

    public final int I() {
        return aw;
    }

    public final long J() {
        return aH;
    }

    public final long K() {
        return aI;
    }

    public final int L() {
        return bk;
    }

    public final int M() {
        return bo;
    }

    /**
     * Object.clone copies every field, so primitives and strings are duplicated per instance while
     * the reward info and the maps stay shared references. Changing the contents of aV, aW or bq
     * through the copy also changes them in the original.
     */
    public final e_2 N() {
        try {
            // The cast is valid because the class implements Cloneable; clone is only reachable
            // through super.
            e_2 copyAf = (e_2) super.clone();
            // These reassignments set the same references that clone already copied, so both
            // instances point to one ATRewardInfo and the same three maps.
            copyAf.aU = aU;
            copyAf.bq = bq;
            copyAf.aV = aV;
            copyAf.aW = aW;
            return copyAf;
        } catch (Throwable e) {
            // fall back to this instance when cloning fails
        }
        return this;
    }

    public final void a(Map<String, Object> bq) {
        this.bq = bq;
    }

    public final void b(int bm) {
        this.bm = bm;
    }

    public final void c(int bi) {
        this.bi = bi;
    }

    public final void d(int bh) {
        this.bh = bh;
    }

    public final void e(int bg) {
        this.bg = bg;
    }

    public final void f(int bf) {
        this.bf = bf;
    }

    public final double g() {
        return aQ;
    }

    public final String h() {
        return aR;
    }

    public final String i() {
        return aX;
    }

    public final String j() {
        return y;
    }

    public final String k() {
        return aK;
    }

    public final String l() {
        return aL;
    }

    public final int m() {
        return aM;
    }

    public final String n() {
        return aN;
    }

    public final String o() {
        return aO;
    }

    public final String p() {
        return aP;
    }

    public final Map<String, ATRewardInfo> q() {
        return aV;
    }

    public final ATRewardInfo r() {
        return aU;
    }

    public final Map<String, Object> s() {
        return aW;
    }

    public final int t() {
        return A;
    }

    public final int u() {
        return B;
    }

    public final int v() {
        return w;
    }

    public final double w() {
        return x;
    }

    public final String x() {
        return aJ;
    }

    // 2 for bi == 8, 1 for bi == 9, otherwise 0
    public final int y() {
        int stateType = 0;
        switch (bi) {
            case 8:
                stateType = 2;
                break;
            case 9:
                stateType = 1;
                break;
        }
        return stateType;
    }

    public final int z() {
        return aE;
    }

    private void C(String v) {
        this.v = v;
    }

    private void E(int q) {
        this.q = q;
    }

    private void F(int r) {
        this.r = r;
    }

    private void G(int s) {
        this.s = s;
    }

    private void H(int t) {
        this.t = t;
    }

    private JSONObject I(int type) {
        // Calls the superclass version directly and skips this class's override, so the result
        // holds only the keys that ag writes, without any field added here.
        return super.A(type);
    }

    public final int A() {
        return aF;
    }

    public final int B() {
        return az;
    }

    public final Map<String, Object> a() {
        return bq;
    }

    public final int b() {
        return bf;
    }

    /**
     * Acts as a latch that suppresses d(): once bc is 1, later calls to d() no longer set bb.
     */
    public final void c() {
        this.bc = 1;
    }

    /**
     * Sets bb to 1 only if c() has not run first. For example, d() alone makes bb 1, while c()
     * then d() leaves bb at 0. bb is written only for type 4.
     */
    public final void d() {
        if (bc != 1) {
            bb = 1;
        }
    }

    public final String e() {
        return ba;
    }

    public final double f() {
        return aT;
    }

    public final void g(int i) {
        D = i;
    }

    public final void h(int i) {
        E = i;
    }

    public final void i(int i) {
        F = i;
    }

    public final void j(int i) {
        G = i;
    }

    public final void k(int aM) {
        this.aM = aM;
    }

    public final void l(int i) {
        A = i;
    }

    public final void m(int i) {
        B = i;
    }

    public final void n(int w) {
        this.w = w;
    }

    public final void o(int aE) {
        this.aE = aE;
    }

    public final void p(int aF) {
        this.aF = aF;
    }

    public final void q(int az) {
        this.az = az;
    }

    public final void r(int aA) {
        this.aA = aA;
    }

    public final void s(int aC) {
        this.aC = aC;
    }

    public final void t(int aD) {
        this.aD = aD;
    }

    public final void u(int o) {
        this.o = o;
    }

    public final void v(int aw) {
        this.aw = aw;
    }

    public final void w(int bk) {
        this.bk = bk;
    }

    public final void x(int bn) {
        this.bn = bn;
    }

    public final void y(int bo) {
        this.bo = bo;
    }

    public final void z(int i) {
        J = i;
    }

    // Adds this instance's fields to the base JSON; which keys are written depends on type
    @Override
    public final JSONObject A(int type) {
        // Starts from the superclass JSON, so every key below is added to, or overwrites, the base
        // keys for the same type.
        JSONObject json = super.A(type);
        // JSONObject.put and the JSONArray constructor throw JSONException. Everything is in one
        // try block, so a failure partway through skips every later put.
        try {
            json.put(StringDecoder.decode("HQQsBRYB"), u);
            // The -1 sentinel keeps an unset aD out of the output entirely instead of sending -1.
            if (aD != -1) {
                json.put(StringDecoder.decode("ARYVARYAGw"), aD);
            }
            // TextUtils.isEmpty covers both null and "", so in either case the key is left out.
            if (!TextUtils.isEmpty(ba)) {
                json.put(StringDecoder.decode("BwMsERoXLBoX"), ba);
            }
            // Compares a decoded constant with the inherited field am; equals on the constant
            // avoids a null check on am.
            if (StringDecoder.decode("Rw").equals(am)) {
                json.put(StringDecoder.decode("EhcsBwoDFg"), bk);
            }
            // aZ goes out only for these five types. Type 16 falls through into case 13 below but
            // does not pass this check, so it never gets aZ; the private a(int, JSONObject)
            // repeats the same type list.
            if (type == 1
                    || type == 2
                    || type == 4
                    || type == 6
                    || type == 13) {
                json.put(StringDecoder.decode("FgsHARI"), aZ);
            }

            // Types without a case here, such as 3, 5, 14 or 17, get only the base keys and the
            // conditional keys written above.
            switch (type) {
                case 1:
                    json.put(StringDecoder.decode("Bh0aBywaFw"), aJ);
                    json.put(StringDecoder.decode("HQQsFRoBHiwaFw"), o);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("EgYHHCwBFgI"), q);
                    // Writes the derived value from y(), not bi itself. For example, bi = 8 sends
                    // 2, and bi = 7 sends 0.
                    json.put(StringDecoder.decode("EgMBHSwSBgccLAEWAg"), y());
                    json.put(StringDecoder.decode("ERoXBwoDFg"), w);
                    // The double is sent as a string. For example, x = 1.5 becomes "1.5", and an
                    // unset x becomes "0.0".
                    json.put(StringDecoder.decode("ERoXAwEaEBY"), String.valueOf(x));
                    json.put(StringDecoder.decode("EhcsARYCBw"), bj);
                    break;
                case 2:
                    json.put(StringDecoder.decode("Bh0aBywaFw"), aJ);
                    json.put(StringDecoder.decode("HQQsFRoBHiwaFw"), o);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("EgYHHCwBFgI"), q);
                    json.put(StringDecoder.decode("EgMBHSwSBgccLAEWAg"), y());
                    json.put(StringDecoder.decode("AAcSBwYA"), r);
                    json.put(StringDecoder.decode("FRofHxYXBxoeFg"), aI);
                    // this.s selects the int field, because a method named s also exists.
                    json.put(StringDecoder.decode("FR8SFA"), this.s);
                    json.put(StringDecoder.decode("ERoXBwoDFg"), w);
                    json.put(StringDecoder.decode("ERoXAwEaEBY"), String.valueOf(x));
                    json.put(StringDecoder.decode("FxIHEiwVBw"), aH);
                    break;
                // Type 4 writes its own keys and then falls through to case 6. The keys for D, E,
                // F and G are therefore put twice with the same values; put replaces, so only one
                // of each remains.
                case 4:
                    json.put(StringDecoder.decode("EhcA"), D);
                    json.put(StringDecoder.decode("EhsA"), E);
                    json.put(StringDecoder.decode("AxcA"), F);
                    json.put(StringDecoder.decode("AxsA"), G);
                    json.put(StringDecoder.decode("EB8sGh4D"), bb);
                    // bp is optional and is left out when null or empty.
                    if (!TextUtils.isEmpty(bp)) {
                        json.put(StringDecoder.decode("Gh8BFw"), bp);
                    }
                    // falls through
                case 6:
                    // Cases 4 and 6 share this block, which covers the common id group plus the H
                    // and z values and an optional C.
                    json.put(StringDecoder.decode("Bh0aBywaFw"), aJ);
                    json.put(StringDecoder.decode("HQQsFRoBHiwaFw"), o);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("EgYHHCwBFgI"), q);
                    json.put(StringDecoder.decode("EgMBHSwSBgccLAEWAg"), y());
                    json.put(StringDecoder.decode("ERoXBwoDFg"), w);
                    json.put(StringDecoder.decode("ERoXAwEaEBY"), String.valueOf(x));
                    // H is also written as a string through String.valueOf, the same as x.
                    json.put(StringDecoder.decode("ACwDBwo"), String.valueOf(H));
                    json.put(StringDecoder.decode("HgocFRUWASwAGxwEBwoDFg"), z);
                    if (!TextUtils.isEmpty(C)) {
                        json.put(StringDecoder.decode("ABAWHRIBGhw"), C);
                    }
                    json.put(StringDecoder.decode("EhcA"), D);
                    json.put(StringDecoder.decode("EhsA"), E);
                    json.put(StringDecoder.decode("AxcA"), F);
                    json.put(StringDecoder.decode("AxsA"), G);
                    // Type 4 also reaches this block through fall-through, so this check keeps bn
                    // limited to type 6 alone.
                    if (type == 6) {
                        json.put(StringDecoder.decode("EB8sACwHCgMW"), bn);
                    }
                    break;
                case 7:
                    json.put(StringDecoder.decode("Bh0aBywaFw"), aJ);
                    json.put(StringDecoder.decode("HQQsFRoBHiwaFw"), o);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("EgYHHCwBFgI"), q);
                    json.put(StringDecoder.decode("EgMBHSwSBgccLAEWAg"), y());
                    json.put(StringDecoder.decode("AwEcFAEWAAA"), t);
                    json.put(StringDecoder.decode("ERoXBwoDFg"), w);
                    json.put(StringDecoder.decode("ERoXAwEaEBY"), String.valueOf(x));
                    break;
                case 8:
                case 9:
                    json.put(StringDecoder.decode("Bh0aBywaFw"), aJ);
                    json.put(StringDecoder.decode("HQQsFRoBHiwaFw"), o);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("EgYHHCwBFgI"), q);
                    json.put(StringDecoder.decode("EgMBHSwSBgccLAEWAg"), y());
                    json.put(StringDecoder.decode("ERoXBwoDFg"), w);
                    json.put(StringDecoder.decode("ERoXAwEaEBY"), String.valueOf(x));
                    if (!TextUtils.isEmpty(C)) {
                        json.put(StringDecoder.decode("ABAWHRIBGhw"), C);
                    }
                    break;
                case 10:
                    // The boolean goes out as an int: true becomes 1 and false becomes 0.
                    json.put(StringDecoder.decode("GgAfHBIX"), I ? 1 : 0);
                    json.put(StringDecoder.decode("ARYSABwd"), J);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("ARYCLAMSAQ"), bl);
                    json.put(StringDecoder.decode("ARYCLAMSASwdBh4"), bm);
                    break;
                case 11:
                    json.put(StringDecoder.decode("EgYHHCwBFgI"), q);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("ERoXARYCBhYABwcaHhY"), L);
                    json.put(StringDecoder.decode("ERoXARYAAxwdABYHGh4W"), M);
                    // N must hold JSON array text. When it is empty, a fixed decoded string is
                    // written instead. When it is malformed, the JSONException ends the whole
                    // method's puts at this point.
                    json.put(StringDecoder.decode("ERoXARYAAxwdABYfGgAH"),
                            TextUtils.isEmpty(N) ? StringDecoder.decode("KC4") : new JSONArray(N));
                    break;
                case 12:
                    json.put(StringDecoder.decode("HxwSFwcaHhY"), aI);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    // J is written only when it equals 5 or 9; any other value leaves the key out.
                    if (J == 5 || J == 9) {
                        json.put(StringDecoder.decode("ARYSABwd"), J);
                    }
                    json.put(StringDecoder.decode("ARYCLAMSAQ"), bl);
                    json.put(StringDecoder.decode("ARYCLAMSASwdBh4"), bm);
                    break;
                case 15:
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("ERoXARYAAxwdABYfGgAH"),
                            TextUtils.isEmpty(N) ? StringDecoder.decode("KC4") : new JSONArray(N));
                    break;
                // Type 16 adds bh and then runs all of case 13's writes.
                case 16:
                    json.put(StringDecoder.decode("EhcsEBssAAc"), bh);
                    // falls through
                case 13:
                    json.put(StringDecoder.decode("Bh0aBywaFw"), aJ);
                    json.put(StringDecoder.decode("HQQsFRoBHiwaFw"), o);
                    json.put(StringDecoder.decode("FAEcLBoX"), aw);
                    json.put(StringDecoder.decode("ERoXBwoDFg"), w);
                    json.put(StringDecoder.decode("ERoXAwEaEBY"), String.valueOf(x));
                    json.put(StringDecoder.decode("ACwDBwo"), String.valueOf(H));
                    // K is parsed the same way as N: empty gives the fixed decoded fallback, and
                    // malformed text throws, which ends the remaining writes.
                    json.put(StringDecoder.decode("EgAsARYABh8H"),
                            TextUtils.isEmpty(K) ? StringDecoder.decode("KC4") : new JSONArray(K));
                    json.put(StringDecoder.decode("HRYELAEWAiwaFw"), this.v);
                    json.put(StringDecoder.decode("EgYHHCwBFgI"), q);
                    // 0 when v and al are equal (or both null), else 1
                    String matchKey = StringDecoder.decode("ARYCLBoXLB4SBxAb");
                    // al is an inherited field compared with v. The three branches separate the
                    // both-null, both-set and one-null cases so that equals is never called on
                    // null.
                    if (this.v == null && al == null) {
                        json.put(matchKey, 0);
                    } else if (this.v != null && al != null) {
                        if (this.v.equals(al)) {
                            json.put(matchKey, 0);
                        } else {
                            json.put(matchKey, 1);
                        }
                    } else {
                        json.put(matchKey, 1);
                    }
                    json.put(StringDecoder.decode("HgocFRUWASwAGxwEBwoDFg"), z);
                    if (!TextUtils.isEmpty(C)) {
                        json.put(StringDecoder.decode("ABAWHRIBGhw"), C);
                    }
                    json.put(StringDecoder.decode("EhcA"), D);
                    json.put(StringDecoder.decode("EhsA"), E);
                    json.put(StringDecoder.decode("AxcA"), F);
                    json.put(StringDecoder.decode("AxsA"), G);
                    break;
                // Type 19 adds be and then shares the three writes of types 18 and 20.
                case 19:
                    json.put(StringDecoder.decode("Fx8sBwA"), be);
                    // falls through
                case 18:
                case 20:
                    json.put(StringDecoder.decode("Bh0aBywaFw"), aJ);
                    json.put(StringDecoder.decode("HQQsFRoBHiwaFw"), o);
                    json.put(StringDecoder.decode("EgMDLB0e"), bd);
                    break;
            }
        } catch (Exception e) {
            // The exception is only printed. The caller still receives the object with every key
            // written before the failure and none of the later ones.
            e.printStackTrace();
        }
        // Never returns null here unless the superclass returns null; a failed serialization shows
        // up only as missing keys.
        return json;
    }

    public final void a(double d) {
        H = d;
    }

    public String networkName;

    public final String S() {
        return networkName;
    }

    public String y2;

    public final String V() {
        return v;
    }

    public final String Y() {
        return y2;
    }

    public final void b(String bd) {
        this.bd = bd;
    }

    public final void c(String ba) {
        this.ba = ba;
    }

    public final void e(String aX) {
        this.aX = aX;
    }

    public final void f(String y) {
        this.y = y;
    }

    public final void g(String aK) {
        this.aK = aK;
    }

    public final void h(String aL) {
        this.aL = aL;
    }

    public final void i(String aN) {
        this.aN = aN;
    }

    public final void j(String aO) {
        this.aO = aO;
    }

    public final void k(String aP) {
        this.aP = aP;
    }

    public final void l(String aJ) {
        this.aJ = aJ;
    }

    public final void m(String aB) {
        this.aB = aB;
    }

    public final void n(String ay) {
        this.ay = ay;
    }

    public final void o(String ax) {
        this.ax = ax;
    }

    public final void p(String p) {
        // Empty and null inputs are ignored, so the previous value, or the "" default, stays in
        // place.
        if (!TextUtils.isEmpty(p)) {
            this.p = p;
        }
    }

    public final void q(String aZ) {
        this.aZ = aZ;
    }

    public final void r(String s) {
        K = s;
    }

    public final void s(String s) {
        N = s;
    }

    public final void a(String bp) {
        this.bp = bp;
    }

    public final void b(long be) {
        this.be = be;
    }

    public final void c(double aQ) {
        this.aQ = aQ;
    }

    public final void d(String aR) {
        this.aR = aR;
    }

    public final void e(long l) {
        L = l;
    }

    public final void f(long l) {
        M = l;
    }

    public final void a(int bl) {
        this.bl = bl;
    }

    public final void b(double aT) {
        this.aT = aT;
    }

    public final void c(Map<String, Object> aW) {
        this.aW = aW;
    }

    public final void d(double x) {
        this.x = x;
    }

    public final void a(long bj) {
        this.bj = bj;
    }

    public final void b(Map<String, ATRewardInfo> aV) {
        this.aV = aV;
    }

    public final void c(long aH) {
        this.aH = aH;
    }

    public final void d(long aI) {
        this.aI = aI;
    }

    private void b(boolean aG) {
        this.aG = aG;
    }

    public final void a(ATRewardInfo aU) {
        this.aU = aU;
    }

    public final void a(boolean value) {
        I = value;
    }

    /**
     * Writes aZ for the same five types as the check in A(int). JSONException is passed on to the
     * caller instead of being caught.
     */
    private void a(int type, JSONObject jsonObject) throws JSONException {
        switch (type) {
            case 1:
            case 2:
            case 4:
            case 6:
            case 13:
                jsonObject.put(StringDecoder.decode("FgsHARI"), aZ);
                break;
        }
    }
}
