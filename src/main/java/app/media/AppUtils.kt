/*
 * Holds app-wide helpers that turn the stored language choice or the device locale into a Locale
 * or a tag, check whether this process is in the foreground while the screen is unlocked, and
 * launch view and share intents. It also keeps one lazily built Gson instance and the application
 * Context. The functions are independent, and no state is kept beyond those two lazy values, which
 * are created on first access.
 */
package app.media

import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import com.zenvovia.tt.App
import com.zenvovia.tt.R
import com.google.android.gms.common.util.PlatformVersion
import com.google.gson.Gson
import prefs.AppInfo
import store.AppStore
import java.util.Locale

object AppUtils {

    private val gson by lazy { Gson() }

    val cachedValue: Context by lazy { App.instance.applicationContext }

    fun getAppLocale(): Locale {
        // A null or unknown selection falls back to English, so the result is never null, and both
        // "in" and "id" map to Indonesian.
        when (AppInfo.userLangSel) {
            "zh_hans" -> return Locale.SIMPLIFIED_CHINESE
            "zh_hant" -> return Locale.TRADITIONAL_CHINESE
            "vi" -> return Locale("vi")
            "th" -> return Locale("th")
            "in", "id" -> return Locale("id")
            "en" -> return Locale.ENGLISH
            else -> return Locale.ENGLISH
        }
    }

    fun getLanguageTag(): String {
        val locale = Locale.getDefault()
        var language = locale.language
        // Chinese keeps its script so simplified and traditional stay apart: a zh locale with
        // script Hant yields "zh_hant" after lowercasing, and one with no script defaults to
        // "zh_hans".
        if (language.startsWith("zh", ignoreCase = true)) {
            val script = locale.script
            language = if (!TextUtils.isEmpty(script)) {
                "${language}_${script}"
            } else {
                "${language}_hans"
            }
        } else if (language == Locale("id").language) {
            // Indonesian is always reported under the tag "in", which getAppLocale also accepts.
            language = "in"
        }
        val locale2 = Locale.US
        // Lowercasing with Locale.US keeps the tag from depending on the device's own case rules.
        return language.lowercase(locale2)
    }

    fun isUserActive(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // A locked or keyguard-restricted screen counts as inactive before any process lookup.
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            return false
        }
        if (!PlatformVersion.isAtLeastLollipop()) {
            SystemClock.sleep(10L)
        }
        val myPid = Process.myPid()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        if (runningAppProcesses != null) {
            val iterator = runningAppProcesses.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.pid == myPid) {
                    // Only this process's entry decides the result: an importance of exactly 100
                    // means active, and a null list or no matching entry falls through to false.
                    return next.importance == 100
                }
            }
        }
        return false
    }

    fun openUrl(context: Context?, url: String?) {
        if (context == null) {
            return
        }
        // A null url, a parse error or no activity to handle the intent is swallowed silently.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // NEW_TASK lets the activity start from a non-Activity context such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun shareApp(context: Context?) {
        runCatching {
            // The store update runs even when context is null, and because it shares one
            // runCatching with the share, an exception here silently skips the share.
            AppStore.instance().add(2)
            if (context != null) {
                val intent = Intent()
                intent.setAction(Intent.ACTION_SEND)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.zenvovia.shortreels.flex"
                )
                intent.setType("text/plain")
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.drama_share)))
            }
        }
    }

    @JvmName("gson")
    fun getGson(): Gson {
        return gson
    }
}
