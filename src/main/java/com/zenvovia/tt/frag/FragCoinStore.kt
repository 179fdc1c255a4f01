/*
 * Full-screen coin store that lists goods in a two-column grid and starts a purchase when one is
 * tapped. loadData wires the back control, the grid and a billing observer once the fragment is
 * started. A tap hands the product id and this fragment's source value to BillingManager to run
 * once billing is connected, and any billing event from BillingManager closes the store through
 * closeOverlay.
 */
package com.zenvovia.tt.frag

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.DispatchTask

import com.applovin.impl.a.a.ClickDispatcher
import com.zenvovia.tt.databinding.FragCoinStoreBinding

import app.ui.adapter.CoinStoreAdapter
import base.BaseAdapter
import billing.BillingManager
import billing.GoodsBean
import decoration.GridSpacingItemDecoration
import listener.OnItemClickListener
import app.ui.CoinStoreSupplier
import app.ui.FragStateObserver
import app.media.ViewUtils

class FragCoinStore : FragBase<FragCoinStoreBinding>(), OnItemClickListener {
    /**
     * Both are built by CoinStoreSupplier, with index 0 giving the CoinStoreAdapter and index 1
     * giving the source string sent with purchases.
     */
    val adapter = lazy(CoinStoreSupplier(this, 0))
    val fromSource = lazy(CoinStoreSupplier(this, 1))

    companion object {
        const val INITIAL_INDEX = 0
    }

    override suspend fun loadData(): Any? {
        val binding = binding as FragCoinStoreBinding
        binding.vBackHolder.setOnClickListener(ClickDispatcher(this, 9))
        val recyclerView = binding.rvCoin
        recyclerView.itemAnimator = null
        recyclerView.adapter = adapter.value as CoinStoreAdapter
        // Two spans, orientation 1 being RecyclerView.VERTICAL, not reversed.
        recyclerView.layoutManager = GridLayoutManager(context, 2, 1, false)
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, ViewUtils.dpToPx(15.0f).toInt(), ViewUtils.dpToPx(11.0f).toInt(), 0))
        val owner = this.viewLifecycleOwner
        val function = FragStateObserver(this, 0)
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed.
        BillingManager.addPurchaseDetailInitObserver(owner, function)
        return Unit
    }

    /**
     * The message type is not examined: every billing event closes the store.
     */
    override fun onBillingEvent(messageType: Int) {
        closeOverlay()
    }

    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        val item = adapter.getItem(position)
        if (item is GoodsBean) {
            val activity = activity
            if (activity != null) {
                val productId = item.productId
                val source = fromSource.value as String
                // Only starts a purchase while attached to an activity, but the tapped position is
                // marked selected either way.
                BillingManager.runWhenConnected(DispatchTask(productId, source, activity, 21))
            }
            (this.adapter.value as CoinStoreAdapter).selPosition = position
        }
    }

    override fun getBindingClass(): Class<*> {
        return FragCoinStoreBinding::class.java
    }

    override fun handleBack(): Boolean {
        closeOverlay()
        return true
    }
}
