/*
 * Reports a task's progress as a percentage, then its completion or failure.
 */
package callback;

public interface ProgressCallback extends ResultCallback {
    void onProgressUpdate(String taskId, int percentage);

    void onProgressComplete(String taskId);

    void onProgressFailed(String taskId, String error);
}
