/*
 * Runs one click action per instance on the settings screen: closing the overlay, opening the
 * privacy or terms page, or showing the language picker. Ids outside 0–3 do nothing.
 */
package app.ui

import android.os.Bundle
import android.view.View
import app.media.AppUtils
import com.zenvovia.tt.frag.FragLang
import com.zenvovia.tt.frag.FragSetting

/** Click handler for the settings screen; [actionId] selects the action. */
class SettingClickListener(
    val fragment: FragSetting,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                fragment.closeOverlay()
            }
            1 -> {
                AppUtils.openUrl(fragment.context, "https://docs.example/privacy.html")
            }
            2 -> {
                AppUtils.openUrl(fragment.context, "https://docs.example/term-of-service.html")
            }
            // commitAllowingStateLoss lets the picker be added even after state is saved, at the
            // cost of losing it on restore. The class name serves as its tag.
            3 -> {
                fragment.childFragmentManager.beginTransaction()
                    .add(com.zenvovia.tt.R.id.fl_sub_frag_container, FragLang().apply { arguments = Bundle() }, FragLang::class.java.name)
                    .commitAllowingStateLoss()
            }
        }
    }
}
