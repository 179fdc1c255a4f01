package com.zenvovia.tt

import app.ui.adapter.CoinStoreAdapter
import com.android.billingclient.api.BillingStandIn
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.activity.ActivityTransition
import com.zenvovia.tt.frag.FragCoinStore
import com.zenvovia.tt.frag.FragLang
import com.zenvovia.tt.frag.FragMine
import com.zenvovia.tt.frag.FragSetting
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppInfo
import testsupport.HomeApp
import testsupport.until

/** Jobs of the "Me" tab: the coin store with its purchases, and the settings with the language. */
@RunWith(RobolectricTestRunner::class)
class MeJobsTest {
    @After
    fun reset() {
        BillingStandIn.paid = false
        HomeApp.reset()
    }

    private fun me(home: ActivityHome): FragMine {
        home.binding.vp2Home.setCurrentItem(3, false)
        HomeApp.idle()
        return home.supportFragmentManager.findFragmentByTag("f3") as FragMine
    }

    private fun buyFirstPack(home: ActivityHome): FragCoinStore {
        me(home).vb.tvEarn.performClick()
        HomeApp.idle()
        val store = home.supportFragmentManager.findFragmentByTag(FragCoinStore::class.java.name) as FragCoinStore
        until { (store.adapter.value as CoinStoreAdapter).data.isNotEmpty() }
        HomeApp.idle()
        store.vb.rvCoin.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return store
    }

    @Test
    fun aPaidPackCreditsItsCoinsAndBonus() {
        val home = HomeApp.start()
        BillingStandIn.paid = true
        val store = buyFirstPack(home)
        until { AppInfo.coinBalance == 330 }
        until { !store.isAdded }
        assertEquals("330", me(home).vb.tvBalanceNum.text.toString())
    }

    @Test
    fun anUnpaidPurchaseFailsWithoutCoins() {
        val home = HomeApp.start()
        buyFirstPack(home)
        until { ShadowToast.getTextOfLatestToast() == home.getString(R.string.payment_failed) }
        assertEquals(0, AppInfo.coinBalance)
    }

    @Test
    fun settingsSwitchAutoUnlockAndChangeTheLanguage() {
        val home = HomeApp.start()
        me(home).vb.rlMineSetting.performClick()
        HomeApp.idle()
        val setting = home.supportFragmentManager.findFragmentByTag(FragSetting::class.java.name) as FragSetting
        setting.vb.scAutoUnlock.performClick()
        assertFalse(AppInfo.autoUnlockNext)
        setting.vb.rlSettingLang.performClick()
        HomeApp.idle()
        val lang = setting.childFragmentManager.findFragmentByTag(FragLang::class.java.name) as FragLang
        until { lang.langAdapter1.data.isNotEmpty() }
        HomeApp.idle()
        lang.vb.rvLang.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        lang.vb.vDoneHolder.performClick()
        assertEquals("vi", AppInfo.userLangSel)
        assertTrue(AppInfo.contentLangChange)
        assertEquals(ActivityTransition::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
