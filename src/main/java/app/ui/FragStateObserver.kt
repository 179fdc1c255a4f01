/*
 * Applies observed state changes to a fragment, with kind choosing the handler and the casts for
 * both the fragment and the value. Kind 0 refills a coin store list from the billing goods list,
 * and 1 shows or hides the episode purchase offer. Any other kind advances the status of a task. A
 * mismatch between kind, fragment type and value type throws ClassCastException in onChanged. The
 * task handler writes each status and finish count to TaskInfoPrefs as well as to the adapter
 * item, so stored and shown state change together.
 */
package app.ui

import androidx.lifecycle.Observer
import com.zenvovia.tt.R
import com.zenvovia.tt.frag.FragBase
import com.zenvovia.tt.frag.FragCoinStore
import com.zenvovia.tt.frag.FragShow
import com.zenvovia.tt.frag.FragSignAndTask
import billing.BillingManager
import app.ui.adapter.CoinStoreAdapter
import com.zenvovia.tt.bean.BeanTask
import prefs.TaskInfoPrefs
import analytics.EventLogger
import app.media.ViewUtils

class FragStateObserver(

    private val fragment: FragBase<*>,
    private val kind: Int

) : Observer<Any?> {

    override fun onChanged(t: Any?) {

        when (kind) {

            0 -> updateIndexedItem(fragment as FragCoinStore, t as Boolean)

            1 -> {

                val b = t as Boolean

                updateUI(fragment as FragShow, b)
            }

            else -> initLangTaskData(fragment as FragSignAndTask, t as Int)
        }
    }

    private fun updateIndexedItem(fragCoinStore: FragCoinStore, aBoolean: Boolean) {

        // Only a true value acts; false leaves the list unchanged.
        if (aBoolean) {

            with(fragCoinStore) {

                val coinStoreAdapter = adapter.value as CoinStoreAdapter

                val goods = BillingManager.getGoodsList()

                coinStoreAdapter.setList(goods)
            }
        }
    }

    private fun updateUI(showFragment: FragShow, aBoolean: Boolean) {

        if (aBoolean) {

            with(showFragment) {

                // Only the first goods entry is offered. With an empty list, goodsBean becomes
                // null and the purchase row is hidden.
                val peek = BillingManager.getGoodsList().peekFirst()

                goodsBean = peek

                if (peek == null) {

                    val rlPurchaseCoin = vb.includeEpisodePurchase.rlEpisodePurchaseCoin

                    ViewUtils.hide(rlPurchaseCoin)
                } else {

                    val incb = vb.includeEpisodePurchase

                    val tvPurchaseCoins = incb.tvPurchaseCoins

                    // The title template is filled with the coin count of that first entry.
                    tvPurchaseCoins.text = String.format(

                        getString(R.string.episode_unlock_title_content),

                        peek.coinNum
                    )

                    // The outer "%s" passes the already formatted bonus text through unchanged.
                    incb.tvPurchaseBonusCoins.text = String.format(

                        "%s",

                        String.format(getString(R.string.bonus_coin), peek.bonusCoinNum)
                    )

                    incb.tvPurchasePrice.text = peek.formattedPrice

                    val rlEpisodePurchaseCoin = incb.rlEpisodePurchaseCoin

                    ViewUtils.show(rlEpisodePurchaseCoin)
                }
            }
        }
    }

    // Update the first task whose id matches the reported task type
    private fun initLangTaskData(frag: FragSignAndTask, type: Int) {

        val taskAdapter = frag.taskAdapter

        // Only the first task whose taskId equals type is updated and redrawn. If none matches,
        // nothing changes.
        for (index in taskAdapter.data.indices) {

            val task = taskAdapter.data[index] as BeanTask

            if (task.taskId != type) continue

            // Status moves through 1, 2 and 3: type 1 goes straight to 3, and type 2 steps up one
            // level per event.
            when (type) {

                1 -> {
                    task.status = 3
                    TaskInfoPrefs.setTaskStatus(type, 3)
                    EventLogger.logTaskStatus(task)
                }

                2 -> when (task.status) {

                    1 -> {
                        task.status = 2
                        TaskInfoPrefs.setTaskStatus(type, 2)
                        EventLogger.logTaskStatus(task)
                    }

                    2 -> {
                        task.status = 3
                        TaskInfoPrefs.setTaskStatus(type, 3)
                        EventLogger.logTaskStatus(task)
                    }
                }

                3 -> if (task.status == 1) {
                    // Type 3 counts events while the status is 1. For example, with qualifyNum 3
                    // the third event sets the status to 3. Every counted event also shows a toast
                    // and claims coinNum, whether or not it completes the task.
                    val finishNumValue = TaskInfoPrefs.getTaskFinishNum(type) + 1
                    TaskInfoPrefs.setTaskFinishNum(type, finishNumValue)
                    if (finishNumValue == task.qualifyNum) {
                        task.status = 3
                        TaskInfoPrefs.setTaskStatus(type, 3)
                        EventLogger.logTaskStatus(task)
                    }

                    frag.showFinishToast(task.coinNum)
                    frag.claimTaskReward(task.coinNum)
                }

                // Types 5, 10 and 30 count events up to qualifyNum to reach status 2, and the
                // following event moves status 2 to 3.
                5, 10, 30 -> when (task.status) {

                    1 -> {
                        val finishNumValue = TaskInfoPrefs.getTaskFinishNum(type) + 1
                        TaskInfoPrefs.setTaskFinishNum(type, finishNumValue)
                        if (finishNumValue == task.qualifyNum) {
                            task.status = 2
                            TaskInfoPrefs.setTaskStatus(type, 2)
                            EventLogger.logTaskStatus(task)
                        }
                    }

                    2 -> {
                        TaskInfoPrefs.setTaskStatus(type, 3)
                        task.status = 3
                        EventLogger.logTaskStatus(task)
                    }
                }
            }

            // The item is redrawn even when no branch changed it, for example type 2 with status
            // 3.
            taskAdapter.notifyItemChanged(index)
            break
        }
    }
}
