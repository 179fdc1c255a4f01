/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package ui;

public class CombinedSequence {
    public kotlin.sequences.Sequence<Object> source;
    public Object secondary;
    public Object operation;
}
