/*
 * Client-side wrapper that only holds the remote binder and returns it from asBinder.
 */
package receiver;

import android.os.IBinder;

public final class ReceiverServiceProxy implements IReceiverService {
    public final IBinder binder;

    public ReceiverServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
