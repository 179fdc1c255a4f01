/*
 * Lazily supplies a view model by kind. Kind 0 gives a ShowViewModel scoped to the fragment
 * itself. Kind 1 gives a LangViewModel, and any other kind an AppViewModel; both are scoped to the
 * host activity, so fragments of that activity share one instance.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import com.zenvovia.tt.frag.FragBase
import viewmodel.AppViewModel
import viewmodel.LangViewModel
import viewmodel.ShowViewModel

class FragViewModelSupplier(

    private val fragment: FragBase<*>,
    private val kind: Int

) : () -> Any? {

    override fun invoke(): Any? {

        return when (kind) {

            0 -> showViewModel()

            1 -> langViewModel()

            else -> appViewModel()
        }
    }

    private fun showViewModel(): ShowViewModel = ViewModelProvider(fragment).get(ShowViewModel::class.java)

    private fun langViewModel(): LangViewModel {

        // requireActivity throws IllegalStateException if the fragment is not attached.
        val requireActivity = fragment.requireActivity()

        return ViewModelProvider(requireActivity).get(LangViewModel::class.java)
    }

    private fun appViewModel(): AppViewModel {

        val requireActivity = fragment.requireActivity()

        return ViewModelProvider(requireActivity).get(AppViewModel::class.java)
    }
}
