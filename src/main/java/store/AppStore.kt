package store

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.zenvovia.tt.App
import com.zenvovia.tt.frag.FragBase
import com.zenvovia.tt.frag.FragCoinStore
import com.zenvovia.tt.frag.FragShow
import java.util.LinkedList

/**
 * The app's shared state as the pages see it, and the factory of its full-screen pages.
 */
object AppStore {

    /** Every fragment with a view, oldest first; the back key asks them from the top down. */
    val listeners = LinkedList<FragBase<*>>()

    /** True once the short-play SDK is ready. */
    val eventLiveData: MutableLiveData<Any>
        get() = App.instance.status

    fun instance() = this

    fun context(): Context = App.instance.applicationContext

    /** Reports progress of a task (its id) to the rewards page. */
    fun add(taskId: Int) = App.instance.setProgress(taskId)

    fun createShowFragment(id: Long, from: String, json: String, showEpisodeList: Boolean) =
        FragShow.newInstance(id, from, json, showEpisodeList)

    fun newCoinStore(from: String) = FragCoinStore().apply { arguments = bundleOf("from" to from) }
}
