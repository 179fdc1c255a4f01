/*
 * Binder base for the receiver service. asInterface returns a same-process implementation
 * registered under the descriptor when one exists; otherwise it wraps the binder in a
 * ReceiverServiceProxy.
 */
package receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements IReceiverService {

    public static IReceiverService asInterface(IBinder binder) {
        // A null binder throws NullPointerException here.
        IInterface iin = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (iin != null && iin instanceof IReceiverService) {
            return (IReceiverService) iin;
        }
        return new ReceiverServiceProxy(binder);
    }
}
