/*
 * Runs one of several fixed static calls, chosen by the integer passed at construction, so a
 * single Runnable class can stand for several queued tasks.
 */
package app.tasks;

import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.nativead.model.NativeSomaAdRequest;
import com.vungle.ads.s_2;

public final class TaskRunnable implements Runnable {
    public final int taskType;

    public TaskRunnable(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                FunctionUtils.c();
                break;
            case 1:
                NativeSomaAdRequest.b();
                break;
            case 2:
                NativeSomaAdRequest.a();
                break;
            // Type 3 is deliberately a no-op.
            case 3:
                break;
            // Any value not handled above, including negative numbers and values above 3, runs
            // this call.
            default:
                s_2.a();
                break;
        }
    }
}
