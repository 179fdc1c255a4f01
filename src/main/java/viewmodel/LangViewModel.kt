package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvovia.tt.bean.BeanShortPlayWrapper
import com.zenvovia.tt.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.DramaInfoPrefs

/** Follows and unfollows dramas, in the prefs and in the followed list of the database. */
class LangViewModel : ViewModel() {

    /** The id of the drama whose follow state changed last. */
    val liveData = MutableLiveData<Long>()

    fun follow(item: BeanShortPlayWrapper) {
        DramaInfoPrefs.setFollowing(item.id, true)
        viewModelScope.launch(Dispatchers.IO) { AppDb.databaseLazy.value.dao().follow(item) }
        liveData.value = item.id
    }

    fun unfollow(id: Long) {
        DramaInfoPrefs.setFollowing(id, false)
        viewModelScope.launch(Dispatchers.IO) { AppDb.databaseLazy.value.dao().unfollow(id) }
        liveData.value = id
    }
}
