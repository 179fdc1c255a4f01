/* Stand-in for library internals under a made-up package name (kotlin-reflect, an ad SDK, or DivKit as the dispatch classes carry them); only the members their library branches call, and no job reaches them. */
package media;

import java.io.IOException;

public interface MediaInput {
    long getPeekPosition();

    long getLength();

    long getPosition();

    void peekFully(byte[] target, int offset, int length) throws IOException;

    int peek(byte[] target, int offset, int length) throws IOException;

    void resetPeekPosition();

    void advancePeekPosition(int length) throws IOException;
}
