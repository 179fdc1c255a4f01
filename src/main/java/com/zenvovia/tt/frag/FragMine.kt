/*
 * Fills the profile screen: shows a user id line, observes the presenter's coin balance, and gives
 * each row (feedback, setting, history, earn, reward) a MineFragClickListener with its own index
 * from 0 to 4.
 */
package com.zenvovia.tt.frag

import app.ui.DispatchLambda2
import app.ui.FunctionObserver
import app.ui.MineFragClickListener
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.FragMineBinding
import prefs.AppSelfConfig
import java.util.UUID

class FragMine : FragBase<FragMineBinding>() {

    override fun getBindingClass(): Class<FragMineBinding> {
        return FragMineBinding::class.java
    }

    override fun handleBack(): Boolean {
        return false
    }

    override suspend fun loadData() {
        vb.rlMineFeedback.setOnClickListener(
            MineFragClickListener(this, 0)
        )
        var userUid = AppSelfConfig.userId
        // With no stored id, a random UUID is shown instead. It is not saved here, so each load
        // can show a different id.
        if (userUid.isNullOrEmpty()) {
            userUid = UUID.randomUUID().toString()
        }
        vb.tvUserId.text =
            String.format("%s: %s", getString(R.string.default_user_id), userUid)
        // This observer is tied to the fragment's own lifecycle rather than viewLifecycleOwner.
        presenter.coinBalance.observe(this@FragMine, FunctionObserver(4, DispatchLambda2(this, 3)))
        vb.rlMineSetting.setOnClickListener(
            MineFragClickListener(this, 1)
        )
        vb.rlMineHis.setOnClickListener(
            MineFragClickListener(this, 2)
        )
        vb.tvEarn.setOnClickListener(
            MineFragClickListener(this, 3)
        )
        vb.rlMineReward.setOnClickListener(
            MineFragClickListener(this, 4)
        )
    }

}
