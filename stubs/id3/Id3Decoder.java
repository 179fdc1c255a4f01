/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package id3;

import com.google.android.exoplayer2.metadata.Metadata;

import id3filter.FramePredicate;

public class Id3Decoder {
    public Id3Decoder(FramePredicate framePredicate) {
        throw new UnsupportedOperationException();
    }

    public Metadata decode(int size, byte[] data) {
        throw new UnsupportedOperationException();
    }
}
