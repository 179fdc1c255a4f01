/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package offline;

import android.os.Handler;

import java.util.List;

public class DownloadManager {
    public int notMetRequirements;
    public int pendingMessages;
    public Handler internalHandler;
    public List<Object> listeners;

    public boolean updateWaitingForRequirements() {
        throw new UnsupportedOperationException();
    }
}
