package prefs;

public final class TaskInfoPrefs extends PreferenceStore {
    public static final TaskInfoPrefs INSTANCE = new TaskInfoPrefs();

    /**
     * Static and takes the store explicitly; a task with no stored status reads as 1.
     */
    public static int getTaskStatus(TaskInfoPrefs prefs, int index) {
        return prefs.getPreferences().getInt("task_status_" + index, 1);
    }

    @Override
    public final String getPreferencesName() {
        return "_self_task_info";
    }

    /**
     * Finish count is stored per index, e.g. "task_finish_num_2", and reads as 0 when absent.
     */
    public final int getTaskFinishNum(int index) {
        return getPreferences().getInt("task_finish_num_" + index, 0);
    }

    public final void setTaskFinishNum(int index, int num) {
        getPreferences().edit().putInt("task_finish_num_" + index, num).apply();
    }

    public final void setTaskStatus(int index, int num) {
        getPreferences().edit().putInt("task_status_" + index, num).apply();
    }
}
