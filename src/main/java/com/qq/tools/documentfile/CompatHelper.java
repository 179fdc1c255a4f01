/*
 * Wraps platform calls that exist only from API level 26: notification builders and channels, a
 * java.time formatter, a job storage constraint and a view focus setting. Callers must run them
 * only on API 26 or later. Each method is a stateless one-liner.
 */
package com.qq.tools.documentfile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.view.View;

import java.time.format.DateTimeFormatter;

public abstract class CompatHelper {

    public static Notification.Builder newNotificationBuilder(Context context) {

        // Posts to channel "id", the one createDefaultChannel creates, so that channel must be
        // registered with NotificationManager before notifying.
        return new Notification.Builder(context, "id");

    }

    public static NotificationChannel createDefaultChannel() {

        return new NotificationChannel("id", "name", NotificationManager.IMPORTANCE_LOW);

    }

    public static NotificationChannel createDramaChannel(String channelID) {

        // The channel ID is fixed and the argument becomes the user-visible channel name.
        return new NotificationChannel("Drama_Notification", channelID, NotificationManager.IMPORTANCE_DEFAULT);

    }

    public static NotificationChannel createChannel(String groupID, String channelName) {

        return new NotificationChannel(groupID, channelName, NotificationManager.IMPORTANCE_LOW);

    }

    public static DateTimeFormatter createTimestampFormatter() {

        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {

        builder.setRequiresStorageNotLow(true);

    }

    public static void disableFocusHighlight(View view) {

        view.setDefaultFocusHighlightEnabled(false);

    }

}
