/* Stand-in for kotlin-reflect's renderer options under a minified name (library internals); only its lock flag is read. */
package xh;

public class p_2 {
    public boolean a;
}
