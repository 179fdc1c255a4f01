package app.viewmodel

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.WELDERIA
import viewmodel.ShowViewModel

/** Hands a loaded feed page to the view model; a failure leaves it unchanged. */
class FeedListCallback(private val viewModel: ShowViewModel) : WELDERIA.FeedListResultListener {
    override fun onSuccess(result: WELDERIA.FeedListLoadResult<ShortPlay>?) {
        viewModel.feedLiveData.postValue(result)
    }

    override fun onFail(info: WELDERIA.ErrorInfo?) {}
}
