/*
 * Suspending wrapper that runs loadData on any FragBase in the caller's coroutine.
 */
package app.ui

import com.zenvovia.tt.frag.FragBase

suspend fun FragBase<*>.fragBaseCoroutine() {
    loadData()
}
