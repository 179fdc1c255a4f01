/*
 * Runs one-time app setup, but only in the main process. onCreate first stores the App in the
 * companion instance. It then records the install time and the last open date, resets the sign-in
 * and task state on the first launch of a new day, starts a remote config fetch, picks a content
 * language, and initializes the WELDERIA and QQSDKInit SDKs. The progress and status LiveData
 * holders can be updated from any thread through setProgress.
 */
package com.zenvovia.tt

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.shortplay.api.WELDERIA
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.qq.control.QQSDKInit
import app.media.SdkInitListener
import app.media.TaskCompleteHandler
import app.media.ValueMapper
import app.media.AppUtils.getLanguageTag
import app.media.ViewUtils.logWithPrefix
import java.text.SimpleDateFormat
import java.util.LinkedList
import java.util.Locale
import prefs.AppInfo
import prefs.AppSelfConfig
import prefs.TaskInfoPrefs

class App : Application() {
    val progress = MutableLiveData<Int>()
    val status = MutableLiveData<Any>()

    fun setProgress(value: Int) {
        // setValue is only allowed on the main thread; postValue from other threads queues
        // delivery to it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            progress.setValue(value)
        } else {
            progress.postValue(value)
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val packageName = this.packageName

        // 判断当前进程是否是主进程
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 获取当前的进程名
            val processName = Application.getProcessName()
            if (packageName != processName) {
                // This runs before the main-process check so that secondary processes also get
                // their own WebView data directory, since processes cannot share one.
                WebView.setDataDirectorySuffix(processName) // 设置子目录名称
            }
        }
        // Only the main process (named after the package) goes on with initialization
        var isMainProcess = false
        try {
            val myPid = android.os.Process.myPid()
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            var currentProcessName: String? = null
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        currentProcessName = info.processName
                        break
                    }
                }
            }
            // If the process list is null or has no entry for this pid, the name stays null and
            // setup stops below; an exception has the same effect.
            isMainProcess = this.packageName == currentProcessName
        } catch (e: Exception) {
        }
        if (!isMainProcess) return
        // init date
        val currentTimeMillis = System.currentTimeMillis()
        // 首次启动；用户首次安装该APP
        if (AppInfo.installTime == 0L) { //是否首次安装
            AppInfo.installTime = currentTimeMillis
        }
        //是否当天首次登录
        var localDate: String? = AppInfo.lastOpenDate
        if (localDate.isNullOrEmpty()) {
            localDate = dateFormat.format(currentTimeMillis)
            AppInfo.lastOpenDate = localDate
        }
        val s = dateFormat.format(currentTimeMillis)
        // On the very first run the stored date was just set to today, so this is false; a stored
        // date from an earlier day gives true.
        val dailyFirstLogin = !localDate.equals(s, false)
        if (dailyFirstLogin) {
            //更新时间
            AppInfo.lastOpenDate = s
            //刷新每日签到和每日首次登录
            AppInfo.dailyLogin = true
        }
        if (dailyFirstLogin) {

            //每周签到 reset ..
            if (AppInfo.isSignStatus()) {
                // The signed-day count resets to 0 when the sign status flag is false, or when it
                // is true and the count is 7; otherwise it carries over. Both flags are then
                // cleared for the new day.
                if (AppInfo.getSignedDay2() == 7) {
                    //满了
                    AppInfo.setSignedDay(0);
                }
            } else {
                //最后签到不是在本周
                AppInfo.setSignedDay(0);
            }
            AppInfo.signStatus = false
            AppInfo.signRewardStatus = false
        }
        if(dailyFirstLogin) {
            // All task preferences are wiped once per new day.
            TaskInfoPrefs.getPreferences().edit().clear().apply()
        }


        /// firebase -- init remote config

        val remoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            ValueMapper.MAPPER(this)
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_default_config)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(TaskCompleteHandler(0, this, remoteConfig))

        // The language is chosen only when none is stored yet; a device tag outside the list, such
        // as "fr", becomes "en".
        if (AppInfo.getUserLangSel2().isNullOrEmpty()) {
            var l2 = getLanguageTag()
            // 允许的语言码集合
            val allowedLanguages =
                listOf("en", "vi", "in", "th", "zh_hans", "zh_hant")
            // 判断语言码是否在允许集合中，否则设为英文
            if (!allowedLanguages.contains(l2)) {
                l2 = "en"
            }
            AppInfo.userLangSel = l2
        }
        logWithPrefix(getLanguageTag(), "device lan :")
        logWithPrefix(AppInfo.getUserLangSel2()!!, "usr sel :")
        val configBuilder = WELDERIA.Config.Builder()
        configBuilder
            //appid for aweme #appid
            .appId("YOUR_APP_ID")
            //appid for vod #vodappid
            .vodAppId("YOUR_VOD_APP_ID")
            //security key #pss #securitykey
            .securityKey("YOUR_SECURITY_KEY") //auth file
            .licenseAssertPath("vod_release.lic")

        //先初始化
        WELDERIA.setContentLanguage(AppInfo.getUserLangSel2())
        WELDERIA.init(this, configBuilder.build(), SdkInitListener(this))

        WELDERIA.setEligibleAudience(true)

        QQSDKInit.instance().init(this);
        QQSDKInit.instance().initAnalytics();
        QQSDKInit.instance().initAttribution(this);
        AppSelfConfig.userBackFromDramaShowPageCnt = 0
    }


    /**
     * The field is initialized before onCreate runs. Locale.ENGLISH keeps the digits ASCII, so
     * stored and new date strings compare equal.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    // 用于保存 Activity 栈
    val activities = LinkedList<Activity>()

    companion object {
        // Assigned at the start of onCreate; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var instance: App
    }
}
