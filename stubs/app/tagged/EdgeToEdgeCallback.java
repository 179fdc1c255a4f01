/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.tagged;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

public class EdgeToEdgeCallback {
    public EdgeToEdgeCallback(View sheetView, WindowInsetsCompat insets) {
        throw new UnsupportedOperationException();
    }

    public void attachWindow(Window window) {
        throw new UnsupportedOperationException();
    }
}
