/*
 * Holds the catalogue data for one short play series, plus its categories as a nested id/name
 * pair. Every scalar field is final and set once by the constructor. The categories list starts
 * empty and is never filled here, so callers add entries after construction.
 */
package com.bytedance.sdk.shortplay.api;

import java.util.ArrayList;
import java.util.List;

public class ShortPlay {

    /**
     * Intended values for progressState. The constructor stores any int it is given without
     * checking it against these two constants.
     */
    public static final int PROGRESS_STATE_END = 1;
    public static final int PROGRESS_STATE_NOT_END = 2;

    public static class ShortPlayCategory {

        public final long id;
        public final String name;

        public ShortPlayCategory(long id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public final long id;
    public final String title;
    public final int progressState;
    public final int total;
    public final String coverImage;
    public final String desc;
    public final List<ShortPlayCategory> categories = new ArrayList<>();


    /**
     * The argument order (total before progressState) differs from the field order. Both are ints,
     * so swapping them still compiles and silently stores the wrong values.
     */
    public ShortPlay(long id, String title, int total, int progressState, String desc, String coverImage) {
        this.id = id;
        this.title = title;
        this.total = total;
        this.progressState = progressState;
        this.desc = desc;
        this.coverImage = coverImage;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
