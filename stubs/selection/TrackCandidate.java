/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package selection;

public class TrackCandidate {
    public static int compareScore(TrackCandidate left, TrackCandidate right) {
        throw new UnsupportedOperationException();
    }

    public static int compareTiebreak(TrackCandidate left, TrackCandidate right) {
        throw new UnsupportedOperationException();
    }
}
