/*
 * Builds the settings screen. Each row is bound to a SettingClickListener keyed by an integer
 * action code, the auto-unlock preference is mirrored into a switch, and the stored language is
 * shown as a localized label. Back always closes the overlay and is reported as handled, and
 * removeFragmentByTag drops a child fragment by tag when one is found.
 */
package com.zenvovia.tt.frag

import androidx.fragment.app.Fragment
import app.ui.AutoUnlockSwitchListener
import app.ui.SettingClickListener
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.FragSettingBinding
import prefs.AppInfo

class FragSetting : FragBase<FragSettingBinding>() {
    override fun getBindingClass(): Class<FragSettingBinding> {
        return FragSettingBinding::class.java
    }

    override fun handleBack(): Boolean {
        closeOverlay()
        return true
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override suspend fun loadData() {
        binding.vBackHolder.setOnClickListener(SettingClickListener(this, 0))
        binding.rlSettingPrivacy.setOnClickListener(SettingClickListener(this, 1))
        binding.rlSettingTerms.setOnClickListener(SettingClickListener(this, 2))
        binding.rlSettingLang.setOnClickListener(SettingClickListener(this, 3))
        // The checked state is set before the listener is attached, so restoring the saved value
        // does not fire the listener.
        binding.scAutoUnlock.isChecked = AppInfo.autoUnlockNext
        binding.scAutoUnlock.setOnCheckedChangeListener(AutoUnlockSwitchListener())
        // "id" and "in" both map to the same label, and any code not listed falls back to English.
        val userLang = AppInfo.getUserLangSel2().let { code ->
            return@let when (code) {
                "zh_hans" -> getString(R.string.lang_zh_hans)
                "zh_hant" -> getString(R.string.lang_zh_hant)
                "vi" -> getString(R.string.lang_vi)
                "th" -> getString(R.string.lang_th)
                "id", "in" -> getString(R.string.lang_in)
                else -> getString(R.string.lang_en)
            }
        }
        binding.tvSelLang.text = userLang
        binding.vAdTest.setOnClickListener(SettingClickListener(this, 4))
    }

    fun removeFragmentByTag(tag: String) {
        val frag: Fragment? = childFragmentManager.findFragmentByTag(tag)
        // commitAllowingStateLoss lets this run after state is saved, at the cost that the removal
        // may be lost if the fragment is later restored.
        frag?.let { childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
    }
}
