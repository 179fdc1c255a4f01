/*
 * Shows the followed short plays in a three-column grid fed by a database query, and opens a
 * play's detail screen when a grid item is tapped. loadData first attaches followAdapter to the
 * RecyclerView and only then starts observing the follow list, so results from the LiveData always
 * have an adapter to reach. The observer is bound to viewLifecycleOwner, so it is removed together
 * with the view.
 */
package com.zenvovia.tt.frag

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.tt.db.AppDb
import app.media.AppUtils
import app.media.ViewUtils
import store.AppStore
import app.ui.DispatchLambda2
import app.ui.FunctionObserver
import app.ui.adapter.MovieFollowAdapter
import decoration.GridSpacingItemDecoration
import app.ui.listeners.LazyValueProvider
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.databinding.FragFollowListBinding
import listener.OnItemClickListener
import base.BaseAdapter

class FragFollow : FragBase<FragFollowListBinding>(), OnItemClickListener {

    /**
     * Built on first access, which happens in loadData when it is set as the RecyclerView adapter.
     */
    val followAdapter: MovieFollowAdapter by lazy { LazyValueProvider(this, 1)() as MovieFollowAdapter }

    override fun getBindingClass(): Class<FragFollowListBinding> {
        return FragFollowListBinding::class.java
    }

    override fun handleBack(): Boolean {
        return false
    }

    /**
     * Items that are not BeanShortPlayWrapper are ignored. A wrapper is serialized to JSON with
     * the shared Gson and passed with its id and the "collection" tag to the fragment that
     * AppStore creates.
     */
    override fun onItemClick(baseAdapter: BaseAdapter, view: View, position: Int) {
        val item = baseAdapter.getItem(position)
        if (item is BeanShortPlayWrapper) {
            val json = AppUtils.getGson().toJson(item)
            openFragment(AppStore.createShowFragment(item.id, "collection", json, false))
        }
    }

    override suspend fun loadData() {
        vb.rvFollow.apply {
            layoutManager = GridLayoutManager(
                this@FragFollow.context, 3, RecyclerView.VERTICAL, false
            )
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    ViewUtils.dpToPx(5F).toInt(),
                    ViewUtils.dpToPx(8F).toInt(),
                    0
                )
            )
            adapter = followAdapter
            // With no item animator, list updates are drawn without the default change animations.
            itemAnimator = null
        }
        ViewUtils.show(vb.pbDataLoading)
        // Load the followed plays on the given dispatcher, then observe the result
        val followData = AppDb.databaseLazy.value.dao().followList()
        followData.observe(viewLifecycleOwner, FunctionObserver(1, DispatchLambda2(this, 1)))
    }

}
