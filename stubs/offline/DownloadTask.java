/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package offline;

import android.os.Handler;

public class DownloadTask {
    public Progress downloadProgress;
    public long contentLength;
    public Handler internalHandler;

    public static class Progress {
        public long bytesDownloaded;
        public float percentDownloaded;
    }
}
