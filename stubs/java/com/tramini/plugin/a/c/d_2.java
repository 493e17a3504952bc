// Stand-in for the tramini plugin's record holder: a key (a), a value (b) and a time (c), as the DAOs read and write them.
package com.tramini.plugin.a.c;

public class d_2 {
    public String a;
    public String b;
    public long c;
}
