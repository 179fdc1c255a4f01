/*
 * Loads a sub-fragment's data once, after it reaches the resumed state.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.zenvovia.tt.frag.FragBase
import kotlinx.coroutines.launch

suspend fun FragBase<*>.whenResumedCoroutine() {
    withResumed {
        if (isSubFragment() && !isAdReady) {
            // Set before launching, so later calls skip the load.
            isAdReady = true
            viewLifecycleOwner.lifecycleScope.launch {
                loadData()
            }
        }
    }
}
