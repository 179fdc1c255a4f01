/*
 * Stand-in for members of Material's MaterialDatePicker under their minified names (the served
 * library keeps them private under other names), for a library branch of ClickDispatcher that no job
 * reaches.
 */
package com.applovin.impl.a.a

import android.widget.Button
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.internal.CheckableImageButton

val MaterialDatePicker<*>.Z: Button
    get() = throw UnsupportedOperationException()

val MaterialDatePicker<*>.X: CheckableImageButton
    get() = throw UnsupportedOperationException()

var MaterialDatePicker<*>.M: Int
    get() = throw UnsupportedOperationException()
    set(value) = throw UnsupportedOperationException()

fun MaterialDatePicker<*>.k(): DateSelectorInternals = throw UnsupportedOperationException()

fun MaterialDatePicker<*>.p(button: CheckableImageButton): Unit = throw UnsupportedOperationException()

fun MaterialDatePicker<*>.o(): Unit = throw UnsupportedOperationException()

interface DateSelectorInternals {
    fun x(): Boolean
}
