/*
 * Stand-in for members of Facebook's FacebookRequestError under their minified names (the served
 * SDK names them otherwise), for a library branch of DispatchTask that no job reaches.
 */
package androidx.room

import com.facebook.FacebookRequestError

val FacebookRequestError.e: String?
    get() = throw UnsupportedOperationException()

val FacebookRequestError.c: Any
    get() = throw UnsupportedOperationException()

fun FacebookRequestError.q(): String? = throw UnsupportedOperationException()
