/*
 * Stand-in for an R8 lambda member of AppsFlyer's AFb1xSDK (the served SDK has no such member),
 * which a library branch of DispatchTask calls; no job reaches it.
 */
package appsflyerlambdas;

import android.content.Context;
import android.content.Intent;

public class AFb1xSDK {
    public static void e(AFb1xSDK owner, Context context, Intent intent) {
        throw new UnsupportedOperationException();
    }
}
