/*
 * Supplies a factory method that returns a new IndexedNullableFunction built with the argument 1
 * on each call, and a static identity method that returns its argument unchanged.
 */
package app.tasks;

import com.smaato.sdk.core.util.fi.NullableFunction;
import functions.IndexedNullableFunction;

public abstract class NullableFunctions {
    public static NullableFunction newFunction() {
        return new IndexedNullableFunction(1);
    }

    public static Object identity(Object arg) {
        return arg;
    }
}
