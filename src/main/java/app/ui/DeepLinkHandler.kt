/*
 * Handles an incoming app link by logging its target and, when the host matches and a dramaId
 * query parameter is present, registering an observer on the shared store's event data for the
 * lifetime of the discover fragment's view. invoke builds a fresh handler through create and runs
 * invokeSuspend at once, so the work happens synchronously, and every path returns Unit.
 */
package app.ui

import analytics.EventLogger
import com.zenvovia.tt.App
import com.zenvovia.tt.frag.FragDiscover
import com.facebook.applinks.AppLinkData
import store.AppStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeepLinkHandler(
    private val appLinkData: AppLinkData,
    private val discoverFragment: FragDiscover,
    completion: Continuation<Unit>?
) {

    fun invokeSuspend(result: Any): Any? {
        val targetUri = appLinkData.targetUri ?: return Unit
        val deepLinkPath = targetUri.toString()
        EventLogger.logEvent("deep_link_path", "value", deepLinkPath)
        val host = targetUri.host
        // The host match is case-sensitive because ignoreCase is false, and a null host fails it.
        if (host.equals("com.zenvovia.shortreels.flex", false)) {
            val dramaIdStr = targetUri.getQueryParameter("dramaId")
            if (!dramaIdStr.isNullOrEmpty()) {
                // A non-numeric id such as dramaId=abc makes toLong throw, and the catch swallows
                // it, so no observer is registered and Unit is still returned.
                try {
                    EventLogger.logEvent("deep_link_drama_id", "id", dramaIdStr.toLong())
                    val dramaIdLong = dramaIdStr.toLong()
                    val discoverFragment = this.discoverFragment
                    val app = App.instance
                    AppStore.instance().eventLiveData.observe(discoverFragment.getViewLifecycleOwner(), FunctionObserver(0, CategoryFeedLoader(dramaIdLong, discoverFragment)))
                    val episodeIndexStr = targetUri.getQueryParameter("episodeIndex")
                } catch (t: Throwable) {
                    Result.failure<Unit>(t)
                }
                return Unit
            }
        }
        return Unit
    }

    fun create(value: Any?, completion: Continuation<Unit>?): DeepLinkHandler {
        return DeepLinkHandler(appLinkData, discoverFragment, completion)
    }

    fun invoke(scope: CoroutineScope?, continuation: Continuation<Unit>?): Any? {
        val handler = create(scope, continuation)
        val result = handler.invokeSuspend(Unit)
        return result
    }
}
