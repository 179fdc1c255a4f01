/*
 * Shows the reward loading layout with BaseDialog's defaults, so no key listener is installed and
 * back does not cancel it.
 */
package app.dialog

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.databinding.DialogRewardLoadingBinding

class RewardLoadingDialog(context: ActivityHome) : BaseDialog(context) {

    override fun inflateBinding(): ViewBinding {
        return DialogRewardLoadingBinding.inflate(LayoutInflater.from(context))
    }
}
