/*
 * Tracks an APK download through local broadcasts and installs the file once it finishes. A caller
 * first registers a receiver with an activity. Broadcasts with action "DOWNLOAD_BROADCAST" carry
 * an "action" extra of running, success or fail, which sets the downloading flag. On success the
 * receiver notifies Unity, builds the file path, launches the package installer and unregisters
 * itself. All of this state lives in one shared, lazily created instance.
 */
package com.qq.tools.documentfile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class DownLoadTask {
    @SuppressLint("StaticFieldLeak")
    protected static DownLoadTask mDownLoadTask = null;
    private DownLoadApkReceiver mReceiver;
    private WeakReference<Activity> mRefAct = null;

    private boolean isDownloading = false;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DownLoadTask instance() {
        if (mDownLoadTask == null) {
            mDownLoadTask = new DownLoadTask();
        }
        return mDownLoadTask;
    }

    private void sendUnityMessage() {
        try {
            // Calls the static UnitySendMessage through reflection, aimed at object
            // "CommonUtilsSample" and method "Callback"; if the class is absent or the call
            // throws, the error is only logged.
            Class c = Class.forName("com.unity3d.player.UnityPlayer");
            Method m = c.getMethod("UnitySendMessage", new Class[]{String.class, String.class,
                    String.class});
            m.invoke(null, "CommonUtilsSample", "Callback", "download succeed");
        } catch (Exception e) {
            Log.e("tools", "sendUnityMessage: " + e.getMessage());
        }
    }

    /**
     * 注册广播接收器
     */
    public void registerDownloadApk(Activity activity) {
        // Holding the activity weakly keeps the static instance from holding it reachable.
        mRefAct = new WeakReference<Activity>(activity);
        mReceiver = new DownLoadApkReceiver();
        IntentFilter intentFilter = new IntentFilter("DOWNLOAD_BROADCAST");
        intentFilter.addCategory("android.intent.category.DEFAULT");
        LocalBroadcastManager.getInstance(mRefAct.get()).registerReceiver(mReceiver,
                intentFilter);
    }

    /**
     * 注销广播接收器
     */
    public void unregisterDownloadApkTask() {
        Log.d("====", "unregisterDownloadApkTask");
        // Returns without unregistering if registerDownloadApk was never called or the activity
        // has already been collected.
        Activity act = mRefAct == null ? null : mRefAct.get();
        if (act == null || mReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(act).unregisterReceiver(mReceiver);
        // Once cleared, later unregister calls return early and getActivity returns null.
        mRefAct.clear();
    }

    public boolean downLoadState() {
        return isDownloading;
    }

    public Context getActivity(){
        // Throws NullPointerException if registerDownloadApk was never called.
        return mRefAct.get();
    }

    public class DownLoadApkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("DOWNLOAD_BROADCAST")) {
                // Any other "action" value leaves the flag unchanged.
                String action = intent.getStringExtra("action");
                if ("success".equals(action)) {
                    isDownloading = false;
                    sendUnityMessage();
                    String filename = intent.getStringExtra("fileName");
                    String dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                    // For example, a fileName of "a.apk" gives "<external files
                    // dir>/Download/a.apk".
                    dir = dir + "/" + filename;
                    installApkO(context, dir);
                } else if ("running".equals(action)) {
                    isDownloading = true;
                } else if("fail".equals(action)) {
                    isDownloading = false;
                }
            }
        }

        private void installApkO(Context context, String fileAllName) {
            File apkFile = new File(fileAllName);
            Intent install = new Intent();
            // 由于没有在Activity环境下启动Activity,设置下面的标签
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setAction(Intent.ACTION_VIEW);
            Uri apkUri;
            //判断版本是否在7.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //外部访问内部文件
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // From API 24 on, a content URI from FileProvider is used instead of a file URI,
                // together with a read grant; the provider must be declared with the authority
                // "<package>.fileprovider", or getUriForFile throws.
                apkUri = FileProvider.getUriForFile(context, context.getPackageName()+".fileprovider", apkFile);
            } else {
                apkUri = Uri.fromFile(apkFile);
            }
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(install);
            // After this, further broadcasts are ignored until registerDownloadApk is called
            // again.
            unregisterDownloadApkTask();
        }

    }
}
