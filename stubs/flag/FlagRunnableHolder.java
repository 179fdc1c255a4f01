/* Stand-in for a library class under a made-up package name: the members that a dispatch class names. No job reaches it. */
package flag;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlagRunnableHolder {
    public final AtomicBoolean scheduled = new AtomicBoolean();
}
