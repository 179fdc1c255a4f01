/* Stand-in for library internals under minified names (Okio's buffer and segments, as a copied helper uses them); only the members called, and no job reaches them. */
package rj;

public class i_2 {
    public z_2 b_3;

    public byte k(long position) {
        throw new UnsupportedOperationException();
    }

    public String readUtf8(long byteCount) {
        throw new UnsupportedOperationException();
    }

    public void skip(long byteCount) {
        throw new UnsupportedOperationException();
    }
}
