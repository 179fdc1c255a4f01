/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package media;

public class FrameHeaders {
    public static boolean readHeader(connectivity.ParsableBytes buffer, StreamInfo info, int syncCode, SampleHolder holder) {
        throw new UnsupportedOperationException();
    }
}
