/*
 * Starts fragBaseCoroutine in the view lifecycle scope, so it is cancelled with the view. It does
 * nothing when isSubFragment() returns true.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.zenvovia.tt.frag.FragBase
import kotlinx.coroutines.launch

class ViewLifecycleLaunchAction(

    private val fragment: FragBase<*>

) : () -> Unit {

    override fun invoke() {

        if (fragment.isSubFragment()) return

        fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.fragBaseCoroutine() }
    }
}
