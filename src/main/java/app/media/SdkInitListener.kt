/*
 * Posts the SDK's initialization success flag to the app's status holder and ignores the error
 * info.
 */
package app.media

import com.bytedance.sdk.shortplay.api.WELDERIA
import com.zenvovia.tt.App

class SdkInitListener(val instance: App) : WELDERIA.WELDERIAInitListener {
    override fun onInitFinished(isOk: Boolean, errorInfo: WELDERIA.ErrorInfo?) {
        instance.status.postValue(isOk)
    }
}
