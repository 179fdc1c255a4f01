/*
 * Stand-in for Play Billing's internal logging records (com.google.android.gms.internal.play_billing,
 * minified names): builders of the payloads that the billing code logs.
 */
package com.google.android.gms.internal.play_billing

/** Logs. */
object zzb {
    @JvmStatic
    fun zzl(tag: String, message: String, error: Throwable?) {
        android.util.Log.w(tag, message, error)
    }

    @JvmStatic
    fun zzc(intent: android.content.Intent?, tag: String): Int = throw UnsupportedOperationException()

    @JvmStatic
    fun zzk(tag: String, message: String): Unit = throw UnsupportedOperationException()
}

/** Argument checks. */
object zzx {
    @JvmStatic
    fun zzc(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
}

/** A payload builder: the fields set, by name. */
open class LogRecord {
    val fields = linkedMapOf<String, Any?>()

    fun zzc(): Any = this
}

/** The status of a failed call: code, message, reason. */
class zzii : LogRecord() {
    fun zzk(code: Int) = apply { fields["code"] = code }
    fun zzj(message: String) = apply { fields["message"] = message }
    fun zzl(reason: Int) = apply { fields["reason"] = reason }

    companion object {
        @JvmStatic
        fun zzv() = zzii()
    }
}

/** The details of a call: its kind. */
class zzis : LogRecord() {
    fun zzi(kind: Int) = apply { fields["kind"] = kind }

    companion object {
        @JvmStatic
        fun zzv() = zzis()
    }
}

/** A failure: status, operation, details. */
class zzhy : LogRecord() {
    fun zzi(status: zzii) = apply { fields["status"] = status }
    fun zzk(operation: Int) = apply { fields["operation"] = operation }
    fun zzj(details: zzis) = apply { fields["details"] = details }

    companion object {
        @JvmStatic
        fun zzv() = zzhy()
    }
}

/** A success: operation, details. */
class zzic : LogRecord() {
    fun zzj(operation: Int) = apply { fields["operation"] = operation }
    fun zzi(details: zzis) = apply { fields["details"] = details }

    companion object {
        @JvmStatic
        fun zzv() = zzic()
    }
}
