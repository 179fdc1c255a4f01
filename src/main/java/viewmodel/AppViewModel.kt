package viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvovia.tt.bean.BeanSignTab
import prefs.AppInfo

/** The coin balance that the pages show, shared by the activity's fragments. */
class AppViewModel : ViewModel() {

    val coinBalance = MutableLiveData(AppInfo.coinBalance)

    private val signData = MutableLiveData<BeanSignTab>()

    fun addCoins(coins: Int) {
        AppInfo.coinBalance = AppInfo.coinBalance + coins
        if (Looper.myLooper() == Looper.getMainLooper()) {
            coinBalance.value = AppInfo.coinBalance
        } else {
            coinBalance.postValue(AppInfo.coinBalance)
        }
    }

    fun getSignData(): LiveData<BeanSignTab> = signData
}
