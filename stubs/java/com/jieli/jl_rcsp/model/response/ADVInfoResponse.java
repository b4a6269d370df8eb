package com.jieli.jl_rcsp.model.response;

import java.util.List;

import protocol.packet.CommonResponse;

/**
 * Stand-in for the vendor SDK's advertising-information answer, which is not in the tree: only the
 * fields the project's parser fills. a raw bytes; f/h/j and g/i/k level and charging of left, right
 * and box; l name; o key settings; p LED settings; m, n, q single settings; c/d/e three ids; r text;
 * s wake-up keys.
 */
public class ADVInfoResponse extends CommonResponse {
    public byte[] a;
    public int c, d, e, f, h, j, m, n, q;
    public boolean g, i, k;
    public String l, r;
    public List<KeySettings> o;
    public List<LedSettings> p;
    public byte[] s;

    public static class KeySettings {
        public int a, b, c;
    }

    public static class LedSettings {
        public int a, b;
    }
}
