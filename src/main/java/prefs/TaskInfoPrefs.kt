package prefs

import com.zenvovia.tt.bean.TASK_STATUS_PENDING
import com.zenvovia.tt.bean.TASK_STATUS_FINISHED

/**
 * Task progress in "_self_task_info", kept for one day: App wipes it on the first start of a day.
 */
object TaskInfoPrefs : PreferenceStore() {
    override fun getPreferencesName(): String = "_self_task_info"

    /**
     * A task with no stored status reads as 1 (pending).
     */
    fun getTaskStatus(index: Int): Int = getPreferences().getInt("task_status_$index", TASK_STATUS_PENDING)

    fun setTaskStatus(index: Int, num: Int) {
        getPreferences().edit().putInt("task_status_$index", num).apply()
    }

    /** Whether the task is done and its reward is waiting to be received. */
    fun isReceived(index: Int): Boolean = getTaskStatus(index) == TASK_STATUS_FINISHED

    /**
     * Finish count is stored per index, e.g. "task_finish_num_2", and reads as 0 when absent.
     */
    fun getTaskFinishNum(index: Int): Int = getPreferences().getInt("task_finish_num_$index", 0)

    fun setTaskFinishNum(index: Int, num: Int) {
        getPreferences().edit().putInt("task_finish_num_$index", num).apply()
    }
}
