package app.ui

import android.view.View
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.activity.ActivityTransition
import com.zenvovia.tt.frag.FragLang
import com.zenvovia.tt.frag.FragSetting
import prefs.AppInfo

class LangFragClickListener(

    private val lang: FragLang,
    private val action: Int

) : View.OnClickListener {

    override fun onClick(view: View) {

        // Action 0 cancels; every other value confirms.
        when (action) {

            0 -> cancel()

            else -> confirm()
        }
    }

    // When shown inside the Setting page, remove the lang page from it.
    private fun cancel() {

        val parent = lang.parentFragment

        // Outside FragSetting, cancel does nothing.
        if (parent is FragSetting) {
            parent.removeFragmentByTag(FragLang::class.java.name)
        }
    }

    // Applies the selected content language, stores it and restarts through ActivityTransition.
    private fun confirm() {

        //Set the new content language
        WELDERIA.clearLocalCache()

        // The local cache is cleared before the new language is applied.
        WELDERIA.setContentLanguage(lang.langAdapter1.langSel)

        //Persist the language switch
        AppInfo.userLangSel = lang.langAdapter1.langSel

        // Flag and language are stored before the restart below.
        AppInfo.contentLangChange = true

        // The restart comes last, after the language is applied and stored.
        ActivityTransition.DEFAULT.start(lang.requireContext())
    }
}
