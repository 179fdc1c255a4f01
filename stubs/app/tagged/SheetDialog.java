/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.tagged;

import android.view.View;
import android.view.Window;

import java.util.ArrayList;

public class SheetDialog {
    public EdgeToEdgeCallback edgeToEdgeCallback;
    public Behavior behavior;
    public View sheetView;
    public Window window;

    public static class Behavior {
        public ArrayList<Object> W;
    }
}
