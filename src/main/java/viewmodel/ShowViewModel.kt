package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.WELDERIA

/** The feed page a fragment requested last. */
class ShowViewModel : ViewModel() {
    val feedLiveData = MutableLiveData<WELDERIA.FeedListLoadResult<ShortPlay>>()
}
