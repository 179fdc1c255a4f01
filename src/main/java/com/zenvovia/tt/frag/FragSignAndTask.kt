/*
 * Shows a seven-day sign-in grid and a task list, and turns taps on them into coin rewards.
 * loadData sets the sign button from the AppInfo flags and fills both lists, and the presenter's
 * sign data later replaces the default grid. A task tap logs an analytics event, then picks an
 * action by task id and status: status 1 starts the task, and status 2 adds coins through the
 * presenter and pushes a value into App.instance.progress. This fragment also observes that
 * progress stream. Reward ad results come back through onResult, keyed by reward location, and
 * onResume and onPause log show and close events for both locations while their rewards are still
 * open.
 */
package com.zenvovia.tt.frag

import ads.RewardAdHelper
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.tt.App
import com.zenvovia.tt.R
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.bean.BeanSign
import com.zenvovia.tt.bean.BeanSignTab
import com.zenvovia.tt.bean.BeanTask
import com.zenvovia.tt.databinding.FragSignAndTaskBinding
import com.qq.control.QQSDKAnalytics
import decoration.GridSpacingItemDecoration
import decoration.SpaceItemDecoration
import app.dialog.RewardListener
import analytics.EventLogger
import util.StringUtil
import listener.OnItemClickListener
import org.json.JSONObject
import prefs.AppInfo
import prefs.RemoteConfig
import prefs.TaskInfoPrefs
import base.BaseAdapter
import app.ui.FragStateObserver
import app.ui.SignTaskClickListener
import app.ui.SignTaskProvider
import app.media.AppUtils
import app.media.ResultCallback
import app.dialog.ExtraRewardDialog
import app.dialog.RewardRulesDialog
import app.ui.adapter.SignAdapter
import app.ui.adapter.TaskAdapter
import app.media.dpToPx
import app.media.ViewUtils.showToast
import java.util.LinkedList
import java.util.Locale

class FragSignAndTask : FragBase<FragSignAndTaskBinding>(),
    OnItemClickListener, RewardListener, ResultCallback {
    val taskWindow by lazy {
        SignTaskProvider(this, 2)() as RewardRulesDialog
    }
    val rewardDialog by lazy {
        SignTaskProvider(this, 3)() as ExtraRewardDialog
    }

    val signAdapter by lazy {
        SignAdapter()
    }
    val taskAdapter by lazy {
        SignTaskProvider(this, 0)() as TaskAdapter
    }
    private val taskList by lazy {
        SignTaskProvider(this, 1)() as List<BeanTask>
    }


    override suspend fun loadData() {
        binding.llSignRule.setOnClickListener(SignTaskClickListener(this, 0))

        // If the sign status is false, the shown count is one past the stored one (stored 3 shows
        // 4). If it is true, the stored count stays and the button text depends on whether the
        // extra reward was already taken.
        var dayCount = AppInfo.getSignedDay2()
        val signStatus = AppInfo.isSignStatus()
        if (signStatus) {
            if (AppInfo.isSignRewardStatus()) {
                binding.tvSignCta.setBackgroundResource(R.drawable.bg_task_received)
                binding.tvSignCta.text = getString(R.string.sign_ed)
            } else {
                // Until the extra reward is taken, the button shows the remotely configured extra
                // coin count.
                binding.tvSignCta.text =
                    java.lang.String.format(
                        getString(R.string.task_2),
                        RemoteConfig.getSignExtraRewardCoinNum2()
                    )
            }
        } else {
            dayCount += 1
        }

        binding.tvSignDesc.text = java.lang.String.format(getString(R.string.sign_desc), dayCount)
        binding.tvSignCta.setOnClickListener(SignTaskClickListener(this, 1))

        // Each non-null sign data value replaces both the description and the grid set just below.
        presenter.getSignData().observe(viewLifecycleOwner, provideSignDataObserver())
        binding.rvSign.adapter = signAdapter
        // Seven columns put the seven entries on a single row.
        binding.rvSign.layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
        binding.rvSign.addItemDecoration(GridSpacingItemDecoration(7, 0, 5f.dpToPx().toInt(), 0))
        // These fixed entries are shown only until the sign data observer delivers its list.
        signAdapter.setList(LinkedList<BeanSign>().apply {
            add(BeanSign(1, 28))
            add(BeanSign(2, 28))
            add(BeanSign(3, 38))
            add(BeanSign(4, 28))
            add(BeanSign(5, 28))
            add(BeanSign(6, 58))
            add(BeanSign(7, 88))
        })


        binding.rvTask.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvTask.addItemDecoration(SpaceItemDecoration(15f.dpToPx().toInt()))
        binding.rvTask.adapter = taskAdapter
        // Without an item animator, the full refresh in refreshShareTaskStatus redraws rows
        // without change animations.
        binding.rvTask.itemAnimator = null
        taskAdapter.setList(taskList)


        // Progress 2 is the value set when the share task is claimed, so only that value triggers
        // a re-read of the share row.
        App.instance.progress.observe(viewLifecycleOwner) { latestProgress ->
            if (latestProgress == 2) {
                refreshShareTaskStatus()
            }
        }
        // Every task's progress reaches its row and its stored status.
        App.instance.progress.observe(viewLifecycleOwner, FragStateObserver(this, 2))
    }

    /**
     * Only BeanTask rows react. Other item types are ignored.
     */
    override fun onItemClick(adapter: BaseAdapter, view: View, position: Int) {
        val data = adapter.getItem(position)
        if (data is BeanTask) {
            val label = "task_item_click"
            // 参数按 key、value 交替排列
            val params = arrayOf<Any>(
                "task_id", data.taskId,
                "task_status", data.status,
                "finish_num", TaskInfoPrefs.getTaskFinishNum(data.taskId)
            )
            val taskJson = JSONObject()
            // The pairs are read two at a time, so params must have an even length: its six
            // entries give i = 0, 2, 4, and each key is stored with the value that follows it.
            for (i in params.indices step 2) {
                taskJson.put(params[i].toString(), params[i + 1])
            }
            val value = StringUtil.toJsonArray(taskJson).toString()

            QQSDKAnalytics.instance().logTaskEvent(label, value)

            // A status of 3 stops here, before any branch, so an already rewarded task can never
            // add coins again.
            if (data.status == 3) {
                showToast(String.format(getString(R.string.reward_already_received), data.coinNum))
                return
            }
            when (data.taskId) {
                // Task 1 claims right away for any status other than 3, without checking for 1 or
                // 2.
                1 -> {
                    showToast(String.format(getString(R.string.task_reward_desc), data.coinNum))
                    App.instance.setProgress(1)

                    claimTaskReward(data.coinNum)
                }
                // 分享任务
                2 -> {
                    // For the share task, status 1 opens sharing and status 2 claims. Any other
                    // status throws, which fails the click.
                    when (data.status) {
                        1 -> {
                            AppUtils.shareApp(context)
                        }
                        2 -> {
                            App.instance.setProgress(2)
                            showToast(String.format(getString(R.string.task_reward_desc), data.coinNum))

                            claimTaskReward(data.coinNum)
                        }
                        else -> {
                            throw RuntimeException("error task status ${data.taskId} ${data.status},what happened?")
                        }
                    }
                }
                // 激励广告任务
                3 -> {
                    when (data.status) {
                        1 -> {
                            // The ad is shown only when the context is ActivityHome, and otherwise
                            // the tap does nothing. The result comes back through onResult with
                            // this location string.
                            if (context is ActivityHome) {
                                val activityHome = context as ActivityHome
                                RewardAdHelper.showRewardAd(activityHome, "reward_location_task_ad_period", this, false)
                            }
                        }
                        2 -> {
                            App.instance.setProgress(3)
                            showToast(String.format(getString(R.string.task_reward_desc), data.coinNum))

                            claimTaskReward(data.coinNum)
                        }
                        else -> {
                            throw RuntimeException("error task status ${data.taskId} ${data.status},what happened?")
                        }
                    }
                }
                5, 10, 30 -> {
                    when (data.status) {
                        2 -> {
                            // For these tasks the progress value pushed is the task id itself, for
                            // example 10 for task 10.
                            App.instance.setProgress(data.taskId)

                            showToast(String.format(getString(R.string.task_reward_desc), data.coinNum))
                            claimTaskReward(data.coinNum)
                        }
                        1 -> {
                            // 切回首页的第一个标签
                            if (context is ActivityHome) {
                                val vp2Home = (context as ActivityHome).binding.vp2Home
                                vp2Home.setCurrentItem(0, false)

                                val fragment = (context as ActivityHome).supportFragmentManager
                                    .findFragmentByTag("f0")

                                if (fragment is FragHome) {
                                    val homeBinding = fragment.binding
                                    homeBinding.vp2Home.setCurrentItem(0, false)
                                }
                            }
                        }
                        else -> {
                            throw RuntimeException("error task status ${data.taskId} ${data.status},what happened?")
                        }
                    }
                }
            }

        }
    }

    /**
     * Each share row becomes 2 when TaskInfoPrefs reports task 2 as received, and 1 otherwise. The
     * whole list is then redrawn because the changed positions are not tracked.
     */
    private fun refreshShareTaskStatus() {
        taskAdapter.data.filterIsInstance<BeanTask>().filter {
            it.taskId == 2
        }.forEach {
            it.status = 2
            if (!TaskInfoPrefs.isReceived(2)) {
                it.status = 1
            }
        }
        taskAdapter.notifyDataSetChanged()

    }

    /**
     * A null value leaves the current description and grid unchanged.
     */
    private fun provideSignDataObserver(): Observer<BeanSignTab> = Observer { beanSignTab ->
        if (beanSignTab != null) {
            binding.tvSignDesc.text = String.format(getString(R.string.sign_desc),
                beanSignTab.signInDayCount)

            signAdapter.setList(beanSignTab.signInList)
        }
    }

    override fun handleBack(): Boolean {
        return false
    }

    override fun getBindingClass(): Class<*> {
        return FragSignAndTaskBinding::class.java
    }

    /**
     * Uses the same two conditions as onResume, so each location that logged a show event also
     * logs a close event when the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        if (AppInfo.isSignStatus() && !AppInfo.isSignRewardStatus()) {
            EventLogger.logRewardClose(505, "reward_location_sign_extra_reward")
        }

        if (TaskInfoPrefs.getTaskStatus(3) == 1) {
            EventLogger.logRewardClose(505, "reward_location_task_ad_period")
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppInfo.isSignStatus() && !AppInfo.isSignRewardStatus()) {
            EventLogger.logRewardShow("reward_location_sign_extra_reward")
        }
        if (TaskInfoPrefs.getTaskStatus(3) == 1) {
            EventLogger.logRewardShow("reward_location_task_ad_period")
        }
    }

    /**
     * Coin additions from task taps all go through the presenter.
     */
    fun claimTaskReward(addNum: Int) {
        presenter.addCoins(addNum)
    }

    /**
     * For the sign extra reward, coins are added and the received flag is set. After that, the
     * next loadData shows the received state, and onResume and onPause stop logging for this
     * location.
     */
    override fun onResult(reward_location: String) {
        if (reward_location == "reward_location_sign_extra_reward") {
            presenter.addCoins(RemoteConfig.getSignExtraRewardCoinNum2())
            AppInfo.setSignRewardStatus(true)
            binding.tvSignCta.setBackgroundResource(R.drawable.bg_task_received)
            binding.tvSignCta.text = getString(R.string.sign_ed)
            rewardDialog.dismiss()
            val rewardCoinNum = RemoteConfig.getSignExtraRewardCoinNum2()
            showFinishToast(rewardCoinNum)
        } else if (reward_location == "reward_location_task_ad_period") {
            // The ad task reports progress 3 here instead of adding coins, so the coins are added
            // later, on a tap while the row has status 2.
            App.instance.setProgress(3)
        }
    }

    /**
     * Only the sign extra location is handled, and only with an ActivityHome context. Any other
     * request is ignored.
     */
    override fun onRewardRequested(reward_location: String) {
        if (reward_location == "reward_location_sign_extra_reward" && context is ActivityHome) {
            val activityHome = context as ActivityHome
            RewardAdHelper.showRewardAd(activityHome, "reward_location_sign_extra_reward", this, false)
        }
    }

    fun showFinishToast(rewardCoinNum: Int) {
        // Locale.ENGLISH keeps the number formatting the same whatever the device locale is.
        val toast = String.format(
            Locale.ENGLISH,
            getString(R.string.task_finish_toast),
            rewardCoinNum
        )
        showToast(toast)
    }


    companion object {
        const val INITIAL_FLAG = 0
    }
}
