/*
 * Discover tab: a two-column drama grid whose header holds a banner pager, a horizontal release
 * row and a vertical list. loadData builds all of these, shows a loading indicator and observes
 * both the show view model's feed and AppStore's event stream on the view lifecycle. A scroll
 * listener and onLoadMore ask for further pages. Tapping a ShortPlay opens a show fragment
 * carrying the play as JSON and logs a drama_click event. The fragment also fetches Facebook
 * deferred app link data once per loadData.
 */
package com.zenvovia.tt.frag

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.zenvovia.tt.databinding.FragDiscoverBinding
import com.zenvovia.tt.databinding.HeaderFragDiscoverBinding
import com.facebook.applinks.AppLinkData
import com.qq.control.QQSDKAnalytics

import app.ui.adapter.HomeBannerAdapter
import app.ui.adapter.MovieHomeAdapter
import app.ui.adapter.MovieReleaseAdapter
import app.ui.adapter.YouMightLikeAdapter
import base.BaseAdapter
import util.StringUtil
import decoration.GridSpacingDecoration
import decoration.SpaceItemDecoration
import listener.OnItemClickListener
import store.AppStore
import ui.BannerPageCallback
import app.ui.DiscoverScrollListener
import app.ui.DiscoverTabFactory
import app.ui.DispatchLambda2
import app.ui.FacebookLinkCallback
import app.ui.FeedLoadHandler
import app.ui.FunctionObserver
import app.media.AppUtils
import app.media.ViewUtils

import org.json.JSONObject

class FragDiscover : FragBase<FragDiscoverBinding>(), OnItemClickListener {
    /**
     * DiscoverTabFactory picks each adapter by index: 3 is the grid's MovieHomeAdapter, 0 the
     * release row, 1 the vertical list and 2 the banner.
     */
    val headerAdapter = lazy(DiscoverTabFactory(this, 3))
    val releaseAdapter = lazy(DiscoverTabFactory(this, 0))
    val favoriteAdapter = lazy(DiscoverTabFactory(this, 1))
    val bannerAdapter = lazy(DiscoverTabFactory(this, 2))
    /**
     * The 300dp banner height is converted to pixels once, when the fragment is constructed.
     */
    val bannerHeight = ViewUtils.dpToPx(300.0f)
    var maxItems = 5
    var lastOffset = 0.0f
    var tabIndex = 1
    /**
     * Assigned in loadData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var headerBinding: HeaderFragDiscoverBinding

    companion object {
        const val DEFAULT_VALUE2 = 0

        /**
         * Hides the hot-play overlay first, then opens the show page with source "hot" and the
         * play serialized through the app's Gson.
         */
        fun openHotPlay(fragment: FragDiscover, shortPlay: ShortPlay) {
            val binding = fragment.binding as FragDiscoverBinding
            ViewUtils.hide(binding.includeHotView.root)
            val id = shortPlay.id
            val source = "hot"
            val gson = AppUtils.getGson().toJson(shortPlay)
            fragment.openFragment(AppStore.createShowFragment(id, source, gson, false))
        }
    }

    /**
     * Items other than ShortPlay, such as a header position returning something else, are ignored.
     */
    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is ShortPlay) {
            val id = item.id
            val source = "discover"
            val gson = AppUtils.getGson().toJson(item)
            openFragment(AppStore.createShowFragment(id, source, gson, false))
            val params = arrayOf<Any>("id", item.id)
            val json = JSONObject()
            // 参数按键值对成对写入
            for (i in params.indices step 2) {
                json.put(params[i].toString(), params[i + 1])
            }
            val array = StringUtil.toJsonArray(json)
            QQSDKAnalytics.instance().logTaskEvent("drama_click", array.toString())
        }
    }

    override suspend fun loadData(): Any {
        val binding = binding as FragDiscoverBinding
        val recyclerView = binding.rvMovieFavorite
        // Two spans, orientation 1 being RecyclerView.VERTICAL.
        recyclerView.layoutManager = GridLayoutManager(context, 2, 1, false)
        recyclerView.adapter = getHeaderAdapter()
        recyclerView.addItemDecoration(GridSpacingDecoration(ViewUtils.dpToPx(20.0f).toInt(), ViewUtils.dpToPx(11.0f).toInt()))
        // Inflated without a parent because the header adapter, not a layout, hosts this view.
        val inflate = HeaderFragDiscoverBinding.inflate(layoutInflater)
        headerBinding = inflate

        // 配置Banner ViewPager
        inflate.vp2HomeBanner.offscreenPageLimit = 3
        inflate.vp2HomeBanner.registerOnPageChangeCallback(BannerPageCallback(this))
        inflate.vp2HomeBanner.adapter = bannerAdapter.value as HomeBannerAdapter
        // Binds the page indicator to the banner pager so it follows page changes.
        inflate.indicatorPager.setUpWithViewPager(inflate.vp2HomeBanner)

        // 添加Header到Header Adapter
        getHeaderAdapter().addHeaderView(inflate.root)

        // 配置Release RecyclerView
        val rvDramaRelease = inflate.rvDramaRelease
        rvDramaRelease.itemAnimator = null  // 禁用动画
        rvDramaRelease.adapter = releaseAdapter.value as MovieReleaseAdapter
        rvDramaRelease.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // 配置Favorite RecyclerView
        val rvDramaFavorite = inflate.rvDramaFavorite
        rvDramaFavorite.itemAnimator = null
        rvDramaFavorite.adapter = favoriteAdapter.value as YouMightLikeAdapter
        rvDramaFavorite.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvDramaFavorite.addItemDecoration(SpaceItemDecoration(ViewUtils.dpToPx(15.0f).toInt()))

        ViewUtils.show(binding.pbDataLoading)
        val liveData = bindingLazy.value.feedLiveData
        val owner = this.viewLifecycleOwner
        // Both observers use viewLifecycleOwner, so they stop at onDestroyView and are attached
        // again on the next loadData.
        liveData.observe(owner, FunctionObserver(0, FeedLoadHandler(this)))

        val store = AppStore.instance().eventLiveData
        store.observe(viewLifecycleOwner, FunctionObserver(0, DispatchLambda2(this, 0)))
        fetchAppLinks()
        // Added after the observers are set up, so scroll-driven loading starts only once feed
        // updates can be received.
        binding.rvMovieFavorite.addOnScrollListener(DiscoverScrollListener(this))
        return Unit
    }

    fun fetchAppLinks() {
        // Returns quietly when the fragment is detached; only the application context is passed on
        // to the Facebook SDK.
        val context = context ?: return
        val callback = FacebookLinkCallback(this)
        AppLinkData.fetchDeferredAppLinkData(context.applicationContext, callback)
    }

    override fun handleBack(): Boolean {
        // Returns false so the host handles back itself, since this tab has no overlay to close.
        return false
    }

    override fun getBindingClass(): Class<*> {
        return FragDiscoverBinding::class.java
    }

    /** Asks for the next page of the feed. */
    fun onLoadMore() {
        // Runs the same DispatchLambda2 variant 0 that handles AppStore events, passing true.
        DispatchLambda2(this, 0).invoke(true)
    }

    fun getHeaderAdapter(): MovieHomeAdapter {
        return headerAdapter.value as MovieHomeAdapter
    }
}
