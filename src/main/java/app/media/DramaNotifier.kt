/*
 * Posts a one-off notification for the drama the user last watched, built from details saved in
 * NotificationConfig. showDramaNotification passes a chain of gates in order: remote switch,
 * minimum episode, user not active, notifications enabled, and all saved fields present. It then
 * waits for the configured delay, checks activity again, loads the cover on the IO dispatcher and
 * picks one of three text variants at random. That variant is logged to analytics, shown in small
 * and expanded custom layouts, and carried in the tap intent to ActivityHome. Each post uses the
 * stored notification id and then increments it, so later notifications do not replace earlier
 * ones.
 */
package app.media

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.zenvovia.tt.R
import com.zenvovia.tt.activity.ActivityHome
import com.qq.control.QQSDKAnalytics
import com.qq.tools.documentfile.CompatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import prefs.NotificationConfig
import prefs.RemoteConfig
import java.util.Random

object DramaNotifier {

    private val random by lazy { Random() }

    /**
     * Wraps waitForConfigDelay so the caller suspends here between its two activity checks.
     */
    private suspend fun ConfigDelayCoroutine() {
        waitForConfigDelay()
    }

    private suspend fun LoadBitmapCoroutine(context: Context, coverUrl: String): Bitmap {
        return withContext(Dispatchers.IO) {
            // submit().get() blocks until the image is decoded, which is why it runs on
            // Dispatchers.IO. A failed load throws out of showDramaNotification, so nothing is
            // logged or posted.
            Glide.with(context).asBitmap().load(coverUrl).submit().get()
        }
    }

    suspend fun showDramaNotification(context: Context) {
        if (!RemoteConfig.enableNotification) {
            return
        }
        // Nothing is sent until the last watched episode serial reaches the remote threshold. With
        // a threshold of 3, serial 2 returns here and serial 3 continues.
        if (NotificationConfig.dramaEpisodeLastWatchSerial < RemoteConfig.sendNotificationAfterEpisodeSerial) {
            return
        }
        if (AppUtils.isUserActive(context)) {
            return
        }
        // Android O and later need a channel. Creating it on every call only updates an existing
        // channel with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val string: String = context.getString(R.string.notification_channel)
            val string2: String = context.getString(R.string.notification_channel_desc)
            androidx.activity.a_2.B()
            val notificationChannel: NotificationChannel = CompatHelper.createDramaChannel(string)
            notificationChannel.description = string2
            val notificationManager: NotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationManager2: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On N and later, a user who blocked the app's notifications is skipped before any delay,
        // image load or analytics event.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notificationManager2.areNotificationsEnabled()) {
            return
        }
        val dramaTitle = NotificationConfig.dramaTitle
        val dramaDesc = NotificationConfig.dramaDesc
        var coverUrl = NotificationConfig.dramaCoverUrl
        val dramaJson = NotificationConfig.dramaJson
        if (dramaTitle.isNullOrEmpty() || dramaDesc.isNullOrEmpty() || coverUrl.isNullOrEmpty() || dramaJson.isNullOrEmpty()) {
            return
        }
        // The user may open the app during the delay, so activity is checked a second time before
        // any work is spent on the image.
        ConfigDelayCoroutine()
        if (AppUtils.isUserActive(context)) {
            return
        }
        val bitmap = LoadBitmapCoroutine(context, coverUrl)
        // nextInt is in 0..2. It picks the title and content variant and is reused in the
        // analytics event and the tap intent, so all three agree.
        val nextInt: Int = random.nextInt(3)
        // Key/value pairs for the analytics event
        val params = arrayOf<Any>("type", "drama", "content_index", nextInt)
        val jsonObject = JSONObject()
        // The flat array is read two entries at a time, so it must hold an even count. Indexes 0
        // and 2 are keys, and 1 and 3 are their values.
        for (index in params.indices step 2) {
            jsonObject.put(params[index].toString(), params[index + 1])
        }
        QQSDKAnalytics.instance()
            .logTaskEvent("show_notification", JSONArray().put(jsonObject).toString())
        // Only variant 1 formats the drama title into its title string, and only variant 2 uses
        // the saved description as body text.
        val string3: String = if (nextInt == 0) {
            context.getString(R.string.notification_title_1)
        } else if (nextInt == 1) {
            String.format(context.getString(R.string.notification_title_2), dramaTitle)
        } else {
            context.getString(R.string.notification_title_3)
        }
        val string4: String = if (nextInt == 0) {
            context.getString(R.string.notification_content_1)
        } else if (nextInt == 1) {
            context.getString(R.string.notification_content_2)
        } else {
            dramaDesc
        }
        val remoteViews =
            RemoteViews("com.zenvovia.shortreels.flex", R.layout.notification_small)
        remoteViews.setTextViewText(R.id.tv_drama_title, string3)
        remoteViews.setTextViewText(R.id.tv_drama_desc, string4)
        // Only the expanded layout gets the cover bitmap; the collapsed one shows text alone.
        val remoteViews2 =
            RemoteViews("com.zenvovia.shortreels.flex", R.layout.notification_large)
        remoteViews2.setTextViewText(R.id.tv_drama_title, string3)
        remoteViews2.setTextViewText(R.id.tv_drama_desc, string4)
        remoteViews2.setImageViewBitmap(R.id.iv_drama_icon, bitmap)
        // The same id is also the PendingIntent request code, so each notification keeps its own
        // intent extras instead of matching an earlier pending intent.
        val notificationId = NotificationConfig.notificationId
        val notification =
            NotificationCompat.Builder(context, "Drama_Notification")
                .setContentIntent(PendingIntent.getActivity(context, notificationId, Intent(
                    context,
                    ActivityHome::class.java
                ).apply {
                    putExtra("notification_key_start_from", true)
                    putExtra("notification_key_drama_id", NotificationConfig.dramaId)
                    putExtra(
                        "notification_key_drama_episode_index",
                        NotificationConfig.dramaEpisodeLastWatchSerial
                    )
                    putExtra("notification_key_content_index", nextInt)
                    putExtra("notification_key_short_json", dramaJson)
                }, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE))
                .setShowWhen(true)
                .setColor(0)
                .setSmallIcon(R.drawable.avatar_default)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews).setCustomBigContentView(remoteViews2)
                .setPriority(0)
                .setAutoCancel(true).build()
        notificationManager2.notify(notificationId, notification)
        // The id advances only after notify returns, so the next call posts under a fresh id.
        NotificationConfig.notificationId = notificationId + 1
    }
}
