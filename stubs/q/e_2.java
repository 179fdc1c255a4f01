/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package q;

public class e_2 {
    public int s() {
        throw new UnsupportedOperationException();
    }

    public double p() {
        throw new UnsupportedOperationException();
    }

    public boolean k() {
        throw new UnsupportedOperationException();
    }

    public void w() {
        throw new UnsupportedOperationException();
    }
}
