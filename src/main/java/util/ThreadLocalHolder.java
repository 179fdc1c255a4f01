package util;

/**
 * Abstract with only a static initializer, so it is never instantiated directly.
 */
public abstract class ThreadLocalHolder {
    public static final int DEFAULT_INDEX = 0;

    static {
        // The thread locals are created here but not kept anywhere.
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < locals.length; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
