/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package components;

import android.view.ContextThemeWrapper;
import application.AppComponent;
import div.bind.Configuration;
import div.bind.CreationTimer;

public class ContextComponentImpl extends ContextComponent {
    public ContextComponentImpl(AppComponent app, Configuration configuration, ContextThemeWrapper context, int style, CreationTimer timer, Object preloader) {
        throw new UnsupportedOperationException();
    }
}
