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
import recycler.BaseAdapter
import store.AppStore
import ui.WatchHistoryBlock
import app.media.AppUtils
import util.dp
import util.showView
import xi.p0_2
import y2.r_2

class FragWatchHis : FragBase<FragWatchHisBinding>(),
    OnItemClickListener, OnItemChildClickListener {
    private val historyAdapter by lazy {
        LazyValueProvider.provideWatchHistoryAdapter(this)
    }


    override suspend fun loadData() {

        // With no item animator, replacing the whole list redraws rows without change animations.
        binding.rvWatchHis.itemAnimator = null
        binding.rvWatchHis.adapter = historyAdapter
        binding.rvWatchHis.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvWatchHis.addItemDecoration(SpaceItemDecoration(22f.dp().toInt()))
        // The progress bar stays visible until the first history list is delivered.
        showView(binding.pbDataLoading)

        r_2.f1(
            WatchHistoryBlock(),
            p0_2.b
        ).observe(viewLifecycleOwner, provideWatchHistoryListObserver())
    }

    private fun provideWatchHistoryListObserver(): Observer<List<BeanShortPlayWrapperHis>> = Observer { historyList ->
        binding.pbDataLoading.visibility = View.GONE
        historyAdapter.items = historyList
    }

    override fun isSubFragment(): Boolean {
        return true
    }

    override fun handleBack(): Boolean {
        return false
    }

    override fun onItemClick(adapter: BaseAdapter<*>, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is BeanShortPlayWrapperHis) {
            val playletId = item.id
            // The whole item is serialized with Gson and passed with the "history" source so the
            // video page gets the stored entry.
            val rawData = AppUtils.gson.toJson(item)
            openFragment(
                AppStore.createVideoFragment(
                    playletId,
                    "history",
                    rawData,
                    false
                )
            )
        }
    }

    override fun getBindingClass(): Class<*> {
        return FragWatchHisBinding::class.java
    }



    companion object {
        const val INITIAL_FLAG = 0
    }
}
