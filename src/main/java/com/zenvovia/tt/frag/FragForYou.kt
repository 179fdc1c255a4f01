/*
 * Shows the For You feed: loadData displays the loading indicator, then observes the feed LiveData
 * from bindingLazy and the app-wide event LiveData from AppStore. Both observers are bound to
 * viewLifecycleOwner and end with the view.
 */
package com.zenvovia.tt.frag

import app.media.ViewUtils
import store.AppStore
import app.ui.DispatchLambda2
import app.ui.ForYouFeedLoadedAction
import app.ui.FunctionObserver
import com.zenvovia.tt.databinding.FragForYouBinding

class FragForYou : FragBase<FragForYouBinding>() {

    override fun getBindingClass(): Class<FragForYouBinding> {
        return FragForYouBinding::class.java
    }

    override fun handleBack(): Boolean {
        return false
    }

    override suspend fun loadData() {
        ViewUtils.show(vb.pbDataLoading)
        bindingLazy.value.feedLiveData.observe(
            viewLifecycleOwner, FunctionObserver(2, ForYouFeedLoadedAction(this@FragForYou))
        )
        AppStore.instance().eventLiveData.observe(
            viewLifecycleOwner, FunctionObserver(2, DispatchLambda2(this, 2))
        )
    }

}
