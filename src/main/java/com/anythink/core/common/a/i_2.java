/*
 * Mutable holder for one cached-file record: j reads a as the key, b as the file path, c as the
 * version and e as the expected file length.
 */
package com.anythink.core.common.a;

public final class i_2 {
    public String a;
    public String b;
    public int c;
    public long d;
    public long e;
    public long f;

    private long f() {
        return this.f;
    }

    public final String a() {
        return this.a;
    }

    public final String b() {
        return this.b;
    }

    public final int c() {
        return this.c;
    }

    public final long d() {
        return this.d;
    }

    public final long e() {
        return this.e;
    }

    public final void a(String str) {
        this.a = str;
    }

    public final void b(String str) {
        this.b = str;
    }

    /**
     * The long setters do not share letters with their fields: c(long) writes f, b(long) writes e,
     * a(long) writes d.
     */
    public final void c(long value) {
        this.f = value;
    }

    public final void a(int i) {
        this.c = i;
    }

    public final void b(long value) {
        this.e = value;
    }

    public final void a(long value) {
        this.d = value;
    }
}
