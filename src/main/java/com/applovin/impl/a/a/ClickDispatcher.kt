/*
 * Turns one View.OnClickListener into many different click handlers, choosing the handler from the
 * integer kind fixed at construction. The target is cast to the type that kind expects, so a
 * target and kind that do not match fail with a ClassCastException only when the click arrives.
 * Some kinds pass the clicked view on to a static helper on the target's class. Others act
 * directly: they dismiss dialogs, request rewards, toggle password visibility or show popups. Any
 * kind above 28 builds an overflow popup menu.
 */
package com.applovin.impl.a.a

import analytics.EventLogger
import android.app.Activity
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zenvovia.tt.databinding.FragDiscoverBinding
import com.zenvovia.tt.frag.FragCoinStore
import com.zenvovia.tt.frag.FragDiscover
import com.zenvovia.tt.frag.FragForYouSub
import com.facebook.internal.u0_2
import com.facebook.login.DeviceAuthDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.i_2
import com.google.android.material.textfield.t_2
import com.inmobi.media.c7_2
import com.inmobi.media.p4_2
import com.inmobi.media.p8_2
import com.qq.tools.ToolsUtil
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.interstitial.view.InterstitialAdActivity
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper
import com.smaato.sdk.richmedia.widget.ClosableView
import com.yandex.div.internal.widget.SelectView
import app.dialog.BaseDialog
import app.dialog.DailyLoginDialog
import app.dialog.DailyLoginDoubleDialog
import app.dialog.EpisodeUnlockDialog
import app.dialog.ExtraRewardDialog
import app.media.AppUtils
import app.media.ViewUtils
import menus.OverflowItemClickListener
import menus.OverflowMenuData
import overflow.OverflowMenuHelper
import app.ui.adapter.LoadMoreHelper

class ClickDispatcher(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    /**
     * One instance always runs the same branch, because kind cannot change after construction.
     * Only the final branch needs a non-null view.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 2 casts to a nullable type, so a null target is passed through rather than
            // rejected.
            0 -> a_2.e(target as a_2, view)
            1 -> com.applovin.impl.a.a.b.a.c_2.a(target as com.applovin.impl.a.a.b.a.c_2, view)
            2 -> MaxNativeAdView.b(target as MaxNativeAd?, view)
            3 -> {
                val helper = target as LoadMoreHelper
                val state = helper.loadState
                val adapter = helper.adapter
                // Loading starts only from state 1 or 3. The state is set to 2 before the adapter
                // is notified and onLoadMore is called, so further clicks while in state 2 do
                // nothing.
                if (state == 3 || state == 1) {
                    helper.loadState = 2
                    adapter.notifyItemChanged(helper.loadMorePosition())
                    helper.onLoadMore()
                }
            }
            4 -> {
                val dlg = target as BaseDialog
                // The dialog is dismissed first, and only then is its onDismissed hook run.
                dlg.dismiss()
                dlg.onDismissed()
            }
            5 -> {
                val dlg = target as ExtraRewardDialog
                // The event is logged even when no listener is set. Only the reward request is
                // skipped for a null listener.
                EventLogger.log(dlg.day, "dialog")
                dlg.listener?.let { it.onRewardRequested("reward_location_sign_extra_reward") }
            }
            6 -> { // daily login dialog
                // Kinds 6 to 8 differ only in the dialog type and the fixed location string passed
                // to onRewardRequested. With a null listener, nothing happens.
                val dlg = target as DailyLoginDialog
                val listener = dlg.listener
                listener?.onRewardRequested(
                    "reward_location_daily_login"
                )
            }
            7 -> { // daily login double dialog
                val dlg = target as DailyLoginDoubleDialog
                val listener = dlg.listener
                listener?.onRewardRequested(
                    "reward_location_daily_login_double"
                )
            }
            8 -> { // episode unlock dialog
                val dlg = target as EpisodeUnlockDialog
                val listener = dlg.listener
                listener?.onRewardRequested(
                    "reward_location_episode_unlock_coin_reward"
                )
            }
            9 -> {
                val fragment = target as FragCoinStore
                fragment.closeOverlay()
            }
            // Only the root view of the binding's includeHotView is hidden. The fragment itself
            // stays as it is.
            10 -> ViewUtils.hide(
                ((target as FragDiscover).binding as FragDiscoverBinding).includeHotView.root
            )
            11 -> AppUtils.shareApp(
                (target as FragForYouSub).context
            )
            12 -> {
                val dlg = target as u0_2
                dlg.cancel()
            }
            13 -> {
                val dlg = target as DeviceAuthDialog
                dlg.m()
            }
            14 -> {
                val picker = target as MaterialDatePicker<*>
                picker.Z.setEnabled(picker.k().x())
                picker.X.toggle()
                // With M at 1 this yields 0, and any other value yields 1, so repeated clicks
                // alternate between the two.
                picker.M = if (picker.M == 1) 0 else 1
                picker.p(picker.X)
                picker.o()
            }
            15 -> {
                val dialog = target as com.google.android.material.textfield.c_2
                // The text is cleared and q is called only when i is set. If i is null, the click
                // has no effect.
                if (dialog.i != null) {
                    dialog.i!!.text?.clear()
                    dialog.q()
                }
            }
            16 -> {
                (target as i_2).u()
            }
            17 -> {
                val textInputLayout = target as t_2
                if (textInputLayout.f != null) {
                    // The cursor is saved before the transformation method is swapped and put back
                    // afterwards. Each click toggles between masked text
                    // (PasswordTransformationMethod) and plain text (null).
                    val selStart = textInputLayout.f!!.selectionEnd
                    textInputLayout.f!!.transformationMethod = if (textInputLayout.f!!.transformationMethod is PasswordTransformationMethod)
                        null
                    else {
                        PasswordTransformationMethod.getInstance()
                    }
                    // TextView reports -1 when there is no selection. In that case setSelection is
                    // skipped.
                    if (selStart >= 0) {
                        textInputLayout.f!!.setSelection(selStart)
                    }
                    textInputLayout.q()
                }
            }
            18 -> {
                // Kinds 18 to 27 only forward the click to static helpers. Kind 26 is the
                // exception in argument order: it passes the view first and treats the target as a
                // Runnable.
                c7_2.a(target as c7_2, view)
            }
            19 -> {
                p4_2.a(target as p4_2, view)
            }
            20 -> {
                p8_2.a(target as p8_2, view)
            }
            21 -> {
                ToolsUtil.acceptGdpr(target as Activity, view)
            }
            22 -> {
                SmaatoSdkViewDelegate.b(target as SmaatoSdkViewDelegate, view)
            }
            23 -> {
                WatermarkImageButton.a(target as WatermarkImageButton, view)
            }
            24 -> {
                InterstitialAdActivity.b(target as InterstitialAdActivity, view)
            }
            25 -> {
                NativeAdRendererImpl.a(target as NativeAdRendererImpl, view)
            }
            26 -> {
                RendererHelper.b(view, target as Runnable)
            }
            27 -> {
                ClosableView.a(target as ClosableView, view)
            }
            28 -> {
                val popup = (target as SelectView).r
                val listView = popup.listView
                // The list view can be null before the popup has first been shown, so resetting
                // the selection is optional. The popup is shown either way.
                listView?.setSelectionAfterHeaderView()
                popup.show()
            }
            else -> {
                val helper = target as OverflowMenuHelper
                // The view must be non-null here, or the !! throws. The popup is anchored below
                // and to the left of the clicked view.
                val popupMenu = PopupMenu(view!!.context, view, Gravity.BOTTOM or Gravity.LEFT)
                val data = helper.menuData
                // When menuData is null, no items are added, but the empty popup is still shown.
                if (data != null) {
                    val overflowMenu = data as OverflowMenuData
                    val resolver = overflowMenu.hostView.expressionResolver
                    val menu = popupMenu.menu
                    for (item in overflowMenu.items) {
                        // The index is the menu size before the add, so it equals the new item's
                        // position: 0 for the first item, 1 for the second, and so on.
                        val index = menu.size()
                        val menuItem = menu.add(item.text.evaluate(resolver))
                        menuItem.setOnMenuItemClickListener(
                            OverflowItemClickListener(overflowMenu, item, overflowMenu.actionHandler, index, resolver)
                        )
                    }
                }
                popupMenu.show()
            }
        }
    }
}
