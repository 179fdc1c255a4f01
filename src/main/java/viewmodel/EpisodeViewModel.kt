package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The episode picked last on the player page. */
class EpisodeViewModel : ViewModel() {
    val currentIndex = MutableLiveData<Int>()
}
