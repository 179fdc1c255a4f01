/*
 * Renders reward tasks. Progress counts and status are read from TaskInfoPrefs by task id on every
 * bind, not taken from the item.
 */
package app.ui.adapter

import android.widget.TextView
import base.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanTask
import prefs.TaskInfoPrefs

/**
 * 任务列表 Adapter
 */
class TaskAdapter : BaseAdapter(R.layout.adapter_task_item) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as BeanTask

        val tvTaskCoinNum = holder.getView<TextView>(R.id.tv_task_coin_num)
        val tvTaskDesc = holder.getView<TextView>(R.id.tv_task_desc)
        val tvTaskStatus = holder.getView<TextView>(R.id.tv_task_status)

        // A qualifyNum of 0 shows no counter. Otherwise coinNum 20, one finish and a qualifyNum of
        // 3 give "+20(1/3)".
        if (data.qualifyNum == 0) {
            //说明不需要限制次数
            tvTaskCoinNum.text = "+${data.coinNum}"
        } else {
            tvTaskCoinNum.text = "+${data.coinNum}(${TaskInfoPrefs.getTaskFinishNum(data.taskId)}/${data.qualifyNum})"
        }
        tvTaskDesc.text = data.desc

        // Status 1 shows the task's own cta text, 2 shows the finished string and 3 shows the
        // received string, each with its own background. Any other status leaves the text and
        // background that this recycled holder showed before.
        when (TaskInfoPrefs.getTaskStatus(data.taskId)) {
            1 -> {
                //待完成
                tvTaskStatus.text = data.cta
                tvTaskStatus.setBackgroundResource(R.drawable.bg_task_pending)
            }
            2 -> {
                //已结束
                tvTaskStatus.text = tvTaskStatus.context.getString(R.string.task_finish)
                tvTaskStatus.setBackgroundResource(R.drawable.bg_sign_action)
            }
            3 -> {
                //已领取
                tvTaskStatus.text = tvTaskStatus.context.getString(R.string.task_reward_receive)
                tvTaskStatus.setBackgroundResource(R.drawable.bg_task_received)
            }
            else -> {}
        }
    }

}
