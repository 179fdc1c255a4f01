/* Stand-in for DivKit (not served here) under the names the dispatch classes use; only the members their library branches call, and no job reaches them. */
package com.yandex.div;

public class R {
    public static final class id {
        public static final int bitmap_load_references_tag = 0;
        public static final int image_loaded_flag = 0;
        public static final int div_default_background_list_tag = 0;
        public static final int div_additional_background_layer_tag = 0;
        public static final int div_focused_background_list_tag = 0;
    }

    public static final class dimen {
        public static final int div_shadow_elevation = 0;
    }

    public static final class style {
        public static final int Div_Theme = 0;
    }
}
