/* Stand-in for library internals under minified names (Okio's buffer and segments, as a copied helper uses them); only the members called, and no job reaches them. */
package rj;

public class z_2 {
    public byte[] a;
    public int b;
    public int c;
    public z_2 f;
}
