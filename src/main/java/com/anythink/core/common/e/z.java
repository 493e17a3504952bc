/*
 * Holds a group of string, int and long settings with plain setters and getters, plus two pieces
 * of logic. b(k) checks which URL fields are filled for the kind reported by the aa argument's t()
 * and builds the list of URLs to use. When a required URL is empty, it returns null and leaves a
 * summary in ak for n() to report. a(boolean, boolean) picks one of four integer flags and tests
 * it for 1. Y, set by j, selects the rules inside b for one kind, so j has to be called before b
 * for that kind to behave as intended.
 */
package com.anythink.core.common.e;

import android.text.TextUtils;
import com.anythink.core.common.ad.ab;

import java.util.ArrayList;
import java.util.List;

import strings.codec.StringDecoder;

public abstract class z extends i_2 {

    /**
     * Six named values, 1 to 6; b compares Y against the literals 1 to 4, so 5 and 6, like any
     * other value, take its default branch.
     */
    public static final int Z = 1;

    public static final int aa = 2;

    public static final int ab = 3;

    public static final int ac = 4;

    public static final int ad = 5;

    public static final int ae = 6;

    /**
     * R and S, together with a and b below, are the four flags that a(boolean, boolean) tests for
     * 1.
     */
    public int R;

    public int S;

    public String T;

    public String U;

    public long V;

    public String W;

    public String X;

    /**
     * Mode set by j and switched on in b; left at 0, it matches no case there.
     */
    public int Y;

    public int a;

    /**
     * Required in modes 2 and 4 of b's third kind, though it is never added to the URL list.
     */
    public String af;

    public String ag;

    public ab ah;

    public int ai;

    public String aj;

    public String al;

    public String am;

    public String an;

    public int ao;

    public int ap;

    public int b;

    /**
     * Starts empty and is written only when b fails, so after a later successful call n() still
     * returns the previous failure's text.
     */
    public String ak = "";

    private String Z() {
        return ag;
    }

    private int a() {
        return ai;
    }

    private int aa() {
        return a;
    }

    private int ab() {
        return b;
    }

    private int ac() {
        return R;
    }

    private int ad() {
        return S;
    }

    private String e() {
        return X;
    }

    public final void E(String s) {
        T = s;
    }

    public final void F(String s) {
        U = s;
    }

    public final void G(String al) {
        this.al = al;
    }

    public final void H(String am) {
        this.am = am;
    }

    public final void I(String an) {
        this.an = an;
    }

    public final void J(String s) {
        W = s;
    }

    public final void K(String s) {
        X = s;
    }

    public final void L(String af) {
        this.af = af;
    }

    public final void M(String ag) {
        this.ag = ag;
    }

    public final void N(String aj) {
        this.aj = aj;
    }

    public final String O() {
        return T;
    }

    public final String P() {
        return U;
    }

    public final String Q() {
        return al;
    }

    public final String R() {
        return am;
    }

    public final String S() {
        return an;
    }

    public final int T() {
        return ao;
    }

    public final int U() {
        return ap;
    }

    public final ab V() {
        return ah;
    }

    public final int W() {
        return Y;
    }

    public final String X() {
        return af;
    }

    public final String Y() {
        return aj;
    }

    /**
     * Returns the URLs in the order they were appended, or null when a required one is empty. A
     * t() value matching none of the four constants leaves isTKTempOK true, so the result is an
     * empty list rather than null.
     */
    @Override
    public final List b(k info) {
        // The cast throws ClassCastException unless the argument is an aa.
        k setting = (aa) info;
        ArrayList urls = new ArrayList<>();
        StringBuffer missings = new StringBuffer();
        // t() is turned into a string and compared with one decoded constant per kind; each block
        // below tests its own constant.
        boolean isFirstKind = TextUtils.equals(String.valueOf(setting.t()), StringDecoder.decode("Qg"));
        String missingEntry = StringDecoder.decode("FQYfHywGXw");
        boolean isTKTempOK = true;
        if (isFirstKind) {
            // In this first kind, l and o are optional while n_2 and q are required; each missing
            // required one adds its entry to missings and fails the call.
            if (!TextUtils.isEmpty(l)) {
                urls.add(l);
            }
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
            if (!TextUtils.isEmpty(n_2)) {
                urls.add(n_2);
            } else {
                missings.append(missingEntry);
                isTKTempOK = false;
            }
            if (!TextUtils.isEmpty(q)) {
                urls.add(q);
            } else {
                missings.append(StringDecoder.decode("BRoXFhwsBl8"));
                isTKTempOK = false;
            }
        }
        if (TextUtils.equals("" + setting.t(), StringDecoder.decode("QA"))) {
            if (!TextUtils.isEmpty(l)) {
                urls.add(l);
            }
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
            if (!TextUtils.isEmpty(n_2)) {
                urls.add(n_2);
            } else {
                missings.append(missingEntry);
                isTKTempOK = false;
            }

            // Here q's inclusion rests on F() alone, with no emptiness check, and its absence
            // never fails the call.
            if (F()) {
                urls.add(q);
            }
        }
        if (TextUtils.equals("" + setting.t(), StringDecoder.decode("QQ"))) {
            // Example: with Y of 2 and af empty, nothing is added, the af entry is recorded and
            // the call returns null; with Y of 2 and af set, only o, if present, ends up in the
            // list.
            switch (Y) {
                case 1:
                    if (!TextUtils.isEmpty(n_2)) {
                        urls.add(n_2);
                    } else {
                        missings.append(missingEntry);
                        isTKTempOK = false;
                    }
                    break;
                case 2:
                case 4:
                    if (TextUtils.isEmpty(af)) {
                        missings.append(StringDecoder.decode("Gh4ULB8aAAdf"));
                        isTKTempOK = false;
                    }
                    break;
                case 3:
                    // Mode 3 picks its required URL by the name from r(): l when it equals the
                    // decoded constant, n_2 otherwise.
                    String sourceName = setting.r();
                    if (TextUtils.equals(StringDecoder.decode("QEFDC0ZD"), sourceName)) {
                        if (!TextUtils.isEmpty(l)) {
                            urls.add(l);
                        } else {
                            missings.append(StringDecoder.decode("GhAcHSwGXw"));
                            isTKTempOK = false;
                        }
                    } else {
                        if (!TextUtils.isEmpty(n_2)) {
                            urls.add(n_2);
                        } else {
                            missings.append(missingEntry);
                            isTKTempOK = false;
                        }
                    }
                    break;
                default:
                    break;
            }
            // Runs after the switch for every mode, so o is optional in all of them.
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
        }
        if (TextUtils.equals(String.valueOf(setting.t()), StringDecoder.decode("Rw"))) {
            // Mode 1 excludes l from this kind even when it is set; n_2 stays required.
            if (1 != Y && !TextUtils.isEmpty(l)) {
                urls.add(l);
            }
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
            if (!TextUtils.isEmpty(n_2)) {
                urls.add(n_2);
            } else {
                missings.append(missingEntry);
                isTKTempOK = false;
            }
        }
        if (isTKTempOK) {
            return urls;
        }
        // Reached only after at least one append, since every isTKTempOK = false is paired with
        // one; the last character of the joined entries is dropped before the result is stored in
        // ak.
        ak = missings.substring(0, missings.length() - 1);
        return null;
    }

    public final void c(long l) {
        V = l;
    }

    public final void h(int ao) {
        this.ao = ao;
    }

    public final void i(int ap) {
        this.ap = ap;
    }

    public final void j(int mode) {
        Y = mode;
    }

    public final void k(int a) {
        this.a = a;
    }

    public final void l(int b) {
        this.b = b;
    }

    public final void m(int value) {
        R = value;
    }

    /**
     * Reports the summary left by the most recent failing b call, or "" if none has failed.
     */
    @Override
    public final String n() {
        return ak;
    }

    private void a(int ai) {
        this.ai = ai;
    }

    private String c() {
        return W;
    }

    public final void n(int value) {
        S = value;
    }

    public final void a(ab ah) {
        this.ah = ah;
    }

    /**
     * Follows the same steps as b with a typed list and parameter, so both need the same edits
     * when the URL rules change.
     */
    private List<String> a(aa setting) {
        ArrayList<String> urls = new ArrayList<>();
        StringBuffer missings = new StringBuffer();
        boolean isFirstKind = TextUtils.equals(String.valueOf(setting.t()), StringDecoder.decode("Qg"));
        String missingEntry = StringDecoder.decode("FQYfHywGXw");
        boolean isTKTempOK = true;
        if (isFirstKind) {
            if (!TextUtils.isEmpty(l)) {
                urls.add(l);
            }
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
            if (!TextUtils.isEmpty(n_2)) {
                urls.add(n_2);
            } else {
                missings.append(missingEntry);
                isTKTempOK = false;
            }
            if (!TextUtils.isEmpty(q)) {
                urls.add(q);
            } else {
                missings.append(StringDecoder.decode("BRoXFhwsBl8"));
                isTKTempOK = false;
            }
        }
        if (TextUtils.equals("" + setting.t(), StringDecoder.decode("QA"))) {
            if (!TextUtils.isEmpty(l)) {
                urls.add(l);
            }
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
            if (!TextUtils.isEmpty(n_2)) {
                urls.add(n_2);
            } else {
                missings.append(missingEntry);
                isTKTempOK = false;
            }

            if (F()) {
                urls.add(q);
            }
        }
        if (TextUtils.equals("" + setting.t(), StringDecoder.decode("QQ"))) {
            switch (Y) {
                case 1:
                    if (!TextUtils.isEmpty(n_2)) {
                        urls.add(n_2);
                    } else {
                        missings.append(missingEntry);
                        isTKTempOK = false;
                    }
                    break;
                case 2:
                case 4:
                    if (TextUtils.isEmpty(af)) {
                        missings.append(StringDecoder.decode("Gh4ULB8aAAdf"));
                        isTKTempOK = false;
                    }
                    break;
                case 3:
                    String sourceName = setting.r();
                    if (TextUtils.equals(StringDecoder.decode("QEFDC0ZD"), sourceName)) {
                        if (!TextUtils.isEmpty(l)) {
                            urls.add(l);
                        } else {
                            missings.append(StringDecoder.decode("GhAcHSwGXw"));
                            isTKTempOK = false;
                        }
                    } else {
                        if (!TextUtils.isEmpty(n_2)) {
                            urls.add(n_2);
                        } else {
                            missings.append(missingEntry);
                            isTKTempOK = false;
                        }
                    }
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
        }
        if (TextUtils.equals(String.valueOf(setting.t()), StringDecoder.decode("Rw"))) {
            if (1 != Y && !TextUtils.isEmpty(l)) {
                urls.add(l);
            }
            if (!TextUtils.isEmpty(o)) {
                urls.add(o);
            }
            if (!TextUtils.isEmpty(n_2)) {
                urls.add(n_2);
            } else {
                missings.append(missingEntry);
                isTKTempOK = false;
            }
        }
        if (isTKTempOK) {
            return urls;
        }
        ak = missings.substring(0, missings.length() - 1);
        return null;
    }

    private long b() {
        return V;
    }

    /**
     * Truth table: (true, true) tests a, (true, false) tests b, (false, true) tests R, and (false,
     * false) tests S; each case returns true only when that field equals exactly 1.
     */
    public final boolean a(boolean isHb, boolean isLoad) {
        if (isHb) {
            if (isLoad) {
                return a == 1;
            }
            return b == 1;
        }
        if (isLoad) {
            return R == 1;
        }
        return S == 1;
    }
}
