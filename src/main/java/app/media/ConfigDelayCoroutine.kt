/*
 * Suspends for the remote-configured delay after app exit, converting minutes to milliseconds.
 */
package app.media

import prefs.RemoteConfig
import kotlinx.coroutines.delay

suspend fun waitForConfigDelay() {
    delay(RemoteConfig.sendNotificationAfterAppExitMinutes * 60 * 1000L)
}
