package com.yandex.metrica.impl.ob;

import android.os.Build;
import android.view.WindowManager;
import androidx.annotation.RequiresApi;

/** Lets a window's content reach into the display cutout. */
public final class ap {
    @RequiresApi(Build.VERSION_CODES.P)
    public static void f(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
