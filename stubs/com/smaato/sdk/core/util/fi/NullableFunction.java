/* Stand-in for the Smaato ad SDK (not served), for library branches that no job reaches. */
package com.smaato.sdk.core.util.fi;

public interface NullableFunction<T, R> {
    R apply(T value);
}
