/*
 * Hosts one short play's detail player together with share, episodes and like controls, rebuilt
 * from the JSON-encoded ShortPlay in playJsonLazy. loadData decodes the play, wires the controls
 * and sets the like icon. After a half-second delay it adds the player fragment created by
 * WELDERIA to the container through childFragmentManager.
 */
package com.zenvovia.tt.frag

import app.media.AppUtils
import app.ui.DispatchLambda
import app.ui.FunctionObserver
import app.ui.LikeClickListener
import app.ui.listeners.LazyValueProvider
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.zenvovia.tt.R
import com.zenvovia.tt.databinding.FragForYouSubBinding
import kotlinx.coroutines.delay
import prefs.DramaInfoPrefs

class FragForYouSub : FragBase<FragForYouSubBinding>() {

    /**
     * Stays null when the JSON is missing or does not decode to a ShortPlay, since loadData
     * returns before creating the player.
     */
    var detailFragment: ShortPlayFragment? = null

    val playJsonLazy: String? by lazy { LazyValueProvider(this, 2)() as String? }

    override fun getBindingClass(): Class<FragForYouSubBinding> {
        return FragForYouSubBinding::class.java
    }

    override fun handleBack(): Boolean {
        return false
    }

    override suspend fun loadData() {
        val json = playJsonLazy
        // Null or empty JSON ends loading with no listeners set and no player attached.
        if (json.isNullOrEmpty()) {
            return
        }
        val data = AppUtils.getGson().fromJson(json, ShortPlay::class.java) ?: return
        vb.llDramaShare.setOnClickListener(com.applovin.impl.a.a.ClickDispatcher(this, 11))
        helper.liveData.observe(viewLifecycleOwner, FunctionObserver(3, DispatchLambda(0, data, this)))
        vb.llDramaEpisodes.setOnClickListener(LikeClickListener(this, data))
        updateLikeState(data)
        vb.llDramaLike.setOnClickListener(LikeClickListener(data, this))
        val ref = WELDERIA.DetailPageConfig.Builder().apply {
            hideLeftTopCloseAndTitle(true, null)
            playSingleItem(true)
        }
        // Short pause before the detail player fragment is created
        delay(500L)
        detailFragment = WELDERIA.createDetailFragment(data, ref.build(), null)
        detailFragment?.let {
            // commitAllowingStateLoss lets the add proceed even if state was saved during the
            // delay, at the cost of the transaction possibly being lost on restore.
            childFragmentManager
                .beginTransaction()
                .add(R.id.fl_short_play_frag_container, it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Uses the follow icon when DramaInfoPrefs reports this play id as followed, and the plain
     * star otherwise.
     */
    fun updateLikeState(data: ShortPlay) {
        if (DramaInfoPrefs.isFollowing(data.id)) {
            vb.ivDramaLike.setImageResource(R.drawable.star_follow)
        } else {
            vb.ivDramaLike.setImageResource(R.drawable.page_show_star)
        }
    }

}
