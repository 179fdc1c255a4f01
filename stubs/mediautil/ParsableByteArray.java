/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package mediautil;

public class ParsableByteArray {
    public byte[] data;

    public ParsableByteArray(int limit) {
        throw new UnsupportedOperationException();
    }

    public void setPosition(int position) {
        throw new UnsupportedOperationException();
    }

    public int readUnsignedInt24() {
        throw new UnsupportedOperationException();
    }

    public void skipBytes(int count) {
        throw new UnsupportedOperationException();
    }

    public int readSynchSafeInt() {
        throw new UnsupportedOperationException();
    }
}
