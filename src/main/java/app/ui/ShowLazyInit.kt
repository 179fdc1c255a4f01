/*
 * Each call to invoke builds a new object, except in the else branch, which returns the ViewModel
 * held by the fragment's ViewModelStore, so repeat calls get the same instance.
 */
package app.ui

import androidx.lifecycle.ViewModelProvider
import app.dialog.EpisodeUnlockDialog
import app.ui.adapter.EpisodeAdapter
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.frag.FragShow
import kotlin.jvm.internal.Lambda
import app.media.AppUtils
import viewmodel.ShowViewModel

// Builds one of FragShow's values, chosen by kind.
class ShowLazyInit(
    private val kind: Int,
    private val fragment: FragShow
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // playLet must be set before this runs, or the !! throws.
                val id = fragment.playLet!!.id
                val adapter = EpisodeAdapter(id)
                adapter.listener = fragment
                return adapter
            }
            1 -> {
                val args = fragment.arguments
                val json = args?.getString("beanStr", "")
                // Missing arguments or an empty beanStr yield null instead of being parsed.
                return if (!json.isNullOrEmpty()) {
                    AppUtils.getGson().fromJson(json, ShortPlay::class.java)
                } else {
                    null
                }
            }
            2 -> {
                // requireContext throws if the fragment is not attached.
                val context = fragment.requireContext()
                val dialog = EpisodeUnlockDialog(context)
                dialog.listener = fragment
                return dialog
            }
            3 -> {
                val args = fragment.arguments
                // Absent arguments default to false.
                return args?.getBoolean("showEpisodeList", false) ?: false
            }
            else -> {
                val viewModel = androidx.lifecycle.ViewModelProvider(fragment)[ShowViewModel::class.java]
                return viewModel
            }
        }
    }
}
