/*
 * Holds a named segment's start offset, end offset and size in public mutable fields, with no
 * checks between them, and renders all four as text.
 */
package com.kwad.components.core.segment.kwai;

import androidx.annotation.NonNull;

import strings.codec.StringDecoder;

public final class SegmentInfo {

    @Override
    @NonNull
    public final String toString() {
        // Each label is decoded on every call before its value is appended, so building the string
        // costs one decode per field.
        return StringDecoder.decode("IxIUFj4cHRoHHAE6HRUcCAMSFBY9Eh4WTlQ") + name + '\'' +
                StringDecoder.decode("X1MDEhQWPxIGHRAbJxoeFk4") + startOffset +
                StringDecoder.decode("X1MDEhQWMAEWEgcWJxoeFk4") + endOffset +
                StringDecoder.decode("X1MDEhQWIRYABh4WJxoeFk4") + size +
                '}';
    }
    public String name;
    public long startOffset;
    public long endOffset;
    public long size;
}
