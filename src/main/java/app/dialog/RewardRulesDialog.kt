/*
 * Shows the reward rules layout. Returning true below makes a back-key release dismiss it through
 * onCloseClicked.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zenvovia.tt.databinding.DialogRewardRulesBinding

class RewardRulesDialog(context: Context) : BaseDialog(context) {


    override fun inflateBinding(): ViewBinding {
        return DialogRewardRulesBinding.inflate(LayoutInflater.from(context))
    }

    override fun handlesKeyEvents(): Boolean {
        return true
    }
}
