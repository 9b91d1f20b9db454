// Stand-in for com.google.flatbuffers.FlatBufferBuilder: writes the model calls as text; nothing reads them back.
package com.google.flatbuffers;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class FlatBufferBuilder {
    public ByteBuffer a_4 = ByteBuffer.allocate(0);
    public int b;
    public int c = 1;
    public boolean g;
    private final StringBuilder out = new StringBuilder();

    /**
     * Offsets handed back are the text's length so far, not positions in a binary buffer as in
     * FlatBuffers.
     */
    private int put(Object... values) {
        out.append(Arrays.toString(values));
        return out.length();
    }

    public int i(CharSequence s) {
        return put(s);
    }

    public void r(int fields) {
        put("table", fields);
    }

    public void f(int field, int offset, int defaultValue) {
        put(field, offset);
    }

    public void c(int field, int value, int defaultValue) {
        put(field, value);
    }

    public void d(int field, long value, long defaultValue) {
        put(field, value);
    }

    public void h(int field, int offset, int defaultValue) {
        put(field, offset);
    }

    public int j() {
        return put("end");
    }

    public void o(int size, int additionalBytes) {
    }

    public void e(int offset) {
        put(offset);
    }

    public byte[] q() {
        return out.toString().getBytes();
    }
}
