package com.qq.tools.constant;

public final class CommonConstants {
    /**
     * A/B groups. The i-th share of an experiment's arg maps to values()[i], so the group letters
     * come first, in order; noset (no group) and noinit (config not downloaded yet) come last.
     */
    public enum ABNums {
        a, b, c, d, e, f, g, h, i, j, noset, noinit
    }
}
