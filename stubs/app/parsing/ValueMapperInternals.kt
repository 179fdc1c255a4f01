/* Stand-in for library internals under a made-up or minified package name (ad SDKs, analytics, DivKit or kotlin-reflect as the project's library copies carry them); only the members those copies call, and no job reaches them. */
package app.parsing

import app.media.ValueMapper

val ValueMapper.Companion.EXPRESSION_VALUE_MAPPER: ValueMapper get() = throw UnsupportedOperationException()
val ValueMapper.Companion.PATH_VALUE_MAPPER: ValueMapper get() = throw UnsupportedOperationException()
val ValueMapper.Companion.PADDING_VALUE_MAPPER: ValueMapper get() = throw UnsupportedOperationException()
