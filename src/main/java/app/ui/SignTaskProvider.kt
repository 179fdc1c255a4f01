/*
 * Builds whichever object the sign-and-task fragment asks for, chosen by mode. Mode 1 gives the
 * task list, mode 0 a TaskAdapter hosted by the fragment, mode 2 the rules dialog, and any other
 * mode an extra-reward dialog that reports to the fragment. Each call creates new objects.
 */
package app.ui

import app.ui.adapter.TaskAdapter
import com.zenvovia.tt.R
import com.zenvovia.tt.bean.BeanTask
import com.zenvovia.tt.frag.FragSignAndTask
import app.dialog.ExtraRewardDialog
import app.dialog.RewardRulesDialog
import prefs.TaskInfoPrefs
import java.util.LinkedList

class SignTaskProvider(private val fragment: FragSignAndTask, private val mode: Int) : () -> Any {
    /**
     * The return type is Any, so callers must cast to the type their mode produces; a wrong cast
     * throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (mode) {
            1 -> { LinkedList<BeanTask>().apply {
                // This first task reads its status straight from preferences, with 2 as the
                // default. The others read theirs through getTaskStatus.
                add(BeanTask(fragment.getString(R.string.task_1), fragment.getString(R.string.task_finish), 1, 10, 0, TaskInfoPrefs.getPreferences().getInt("task_status_1", 2)))
                // The number in the title is fixed at 50, the same value passed as this task's
                // fourth argument.
                add(BeanTask(fragment.getString(R.string.task_2).format(50), fragment.getString(R.string.task_2_cta), 3, 50, 10, TaskInfoPrefs.getTaskStatus(3)))
                // The task keyed 2 is left out of the list once its stored status equals 2.
                if (TaskInfoPrefs.getTaskStatus(2) != 2) add(BeanTask(fragment.getString(R.string.task_3), fragment.getString(R.string.task_3_cta), 2, 100, 0, TaskInfoPrefs.getTaskStatus(2)))
                add(BeanTask(fragment.getString(R.string.task_4), fragment.getString(R.string.task_3_cta), 5, 100, 5, TaskInfoPrefs.getTaskStatus(5)))
                add(BeanTask(fragment.getString(R.string.task_5), fragment.getString(R.string.task_3_cta), 10, 200, 10, TaskInfoPrefs.getTaskStatus(10)))
                add(BeanTask(fragment.getString(R.string.task_6), fragment.getString(R.string.task_3_cta), 30, 300, 30, TaskInfoPrefs.getTaskStatus(30)))
            }}
            0 -> { TaskAdapter().apply {
                this.host = fragment
            }}
            2 -> {
                // requireContext throws if the fragment is not attached, so modes 2 and above must
                // be invoked while the fragment is attached.
                RewardRulesDialog(fragment.requireContext())
            }
            else -> {
                ExtraRewardDialog(fragment.requireContext()).apply {
                    this.listener = fragment
                }
            }
        }
    }
}
