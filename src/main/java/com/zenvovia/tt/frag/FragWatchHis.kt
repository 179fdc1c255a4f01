/*
 * Lists the user's watch history from the local database and lets each row open its show or toggle
 * its follow state. loadData sets up the list, shows a loading bar and observes the database
 * query. Each emission hides the bar and replaces the rows, so later database changes redraw the
 * list while the view lives. Row taps open a show fragment with the row serialized as raw data,
 * and follow icon taps go through helper and redraw that row.
 */
package com.zenvovia.tt.frag

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.tt.bean.BeanShortPlayWrapperHis
import com.zenvovia.tt.databinding.FragWatchHisBinding
import decoration.SpaceItemDecoration
import listener.OnItemChildClickListener
import listener.OnItemClickListener
import app.ui.listeners.LazyValueProvider
import base.BaseAdapter
import store.AppStore
import app.ui.adapter.WatchHistoryAdapter
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.db.AppDb
import prefs.DramaInfoPrefs
import app.media.AppUtils
import app.media.dpToPx
import app.media.show

class FragWatchHis : FragBase<FragWatchHisBinding>(),
    OnItemClickListener, OnItemChildClickListener {
    val historyAdapter by lazy {
        LazyValueProvider(this, 4)() as WatchHistoryAdapter
    }


    override suspend fun loadData() {

        // Removing the animator stops the list from animating rows each time the whole list is
        // replaced.
        binding.rvWatchHis.itemAnimator = null
        binding.rvWatchHis.adapter = historyAdapter
        binding.rvWatchHis.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvWatchHis.addItemDecoration(SpaceItemDecoration(22f.dpToPx().toInt()))
        binding.pbDataLoading.show()

        // Reading databaseLazy.value creates the database on first use. The observer stays tied to
        // the view lifecycle.
        AppDb.databaseLazy.value.dao().historyList().observe(viewLifecycleOwner, provideWatchHistoryListObserver())
    }

    private fun provideWatchHistoryListObserver(): Observer<List<BeanShortPlayWrapperHis>> = Observer { historyList ->
        binding.pbDataLoading.visibility = View.GONE
        historyAdapter.setList(historyList)
    }

    override fun isSubFragment(): Boolean {
        return true
    }

    override fun handleBack(): Boolean {
        return false
    }

    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is BeanShortPlayWrapperHis) {
            val playletId = item.id
            val rawData = AppUtils.getGson().toJson(item)
            // The show is opened with the source "history" and the item's Gson JSON as raw data.
            openFragment(
                AppStore.createShowFragment(
                    playletId,
                    "history",
                    rawData,
                    false
                )
            )
        }
    }

    /** The follow icon of a row follows or unfollows its drama. */
    override fun onItemChildClick(adapter: BaseAdapter, view: View, position: Int) {
        // Rows that are not history entries are ignored.
        val item = adapter.getItem(position) as? BeanShortPlayWrapperHis ?: return
        if (DramaInfoPrefs.isFollowing(item.id)) {
            helper.unfollow(item.id)
        } else {
            // A new wrapper is built from the history row's own fields, because follow takes a
            // BeanShortPlayWrapper.
            helper.follow(BeanShortPlayWrapper(item.id, item.title, item.categories, item.total, item.progressState, item.desc, item.coverImage))
        }
        // Redrawing just this row lets its icon pick up the new follow state.
        adapter.notifyItemChanged(position)
    }

    override fun getBindingClass(): Class<*> {
        return FragWatchHisBinding::class.java
    }



    companion object {
        const val INITIAL_FLAG = 0
    }
}
