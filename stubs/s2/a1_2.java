/* Stand-in for ExoPlayer internals under minified names (the project's library copies carry them; ExoPlayer's published API names them otherwise), only the members those copies call; no job reaches them. */
package s2;

import android.net.Uri;

import java.util.List;
import java.util.UUID;

public class a1_2 {
    public UUID a;
    public Uri b;
    public com.google.common.collect.q0_2 c;
    public boolean d;
    public boolean e;
    public boolean f;
    public List g;
    public byte[] h;
}
