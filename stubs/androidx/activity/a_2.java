package androidx.activity;

/**
 * Stand-in for a minified API outline of a library, called before a notification channel is
 * made; it has no work left to do here.
 */
public final class a_2 {
    public static void B() {
    }
}
