package app.ui

import androidx.lifecycle.lifecycleScope
import com.zenvovia.tt.frag.FragDiscover
import com.facebook.applinks.AppLinkData
import kotlinx.coroutines.launch

class FacebookLinkCallback(

    private val discover: FragDiscover

) : AppLinkData.CompletionHandler {

    override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {

        if (appLinkData == null) {

            // No deferred link yet: retry after a short delay while attempts remain
            discover.apply {

                // Decremented before the check, so a starting value of 3 allows two retries.
                if (--maxItems > 0) {

                    // Each retry calls init again after 500 ms.
                    mainHandler.postDelayed({ fetchAppLinks() }, 500)
                }
            }
        } else {

            // The work is cancelled when the fragment's view is destroyed, and not started when
            // the view is already gone.
            (discover.viewLifecycleOwnerLiveData.value ?: return)

                .lifecycleScope

                .launch { DeepLinkHandler(appLinkData, discover, null).invoke(this, null) }
        }
    }
}
