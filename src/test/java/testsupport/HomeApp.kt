package testsupport

import android.os.Looper
import com.zenvovia.tt.App
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.activity.ActivityTransition
import com.zenvovia.tt.frag.FragDiscover
import com.zenvovia.tt.frag.FragHome
import com.zenvovia.tt.frag.FragShow
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import billing.BillingManager
import com.qq.control.reward.SingleRvManager
import com.qq.control.reward.WaterfallsFlowRvManager
import com.zenvovia.tt.db.AppDb
import prefs.AppInfo
import prefs.AppSelfConfig
import prefs.DramaInfoPrefs
import prefs.NotificationConfig
import prefs.RemoteConfig
import prefs.TaskInfoPrefs
import store.AppStore
import java.time.Duration
import java.util.concurrent.Executors

/** Starts the app from its launcher, as the host does, up to a home screen with the SDK ready. */
object HomeApp {
    /** The home screen's controller, for its lifecycle. */
    lateinit var controller: ActivityController<ActivityHome>

    fun start(): ActivityHome {
        TestServer.url()
        Host.startProviders()
        val transition = Robolectric.buildActivity(ActivityTransition::class.java).setup().get()
        controller = Robolectric.buildActivity(ActivityHome::class.java, shadowOf(transition).nextStartedActivity).setup()
        val home = controller.get()
        until { App.instance.status.value == true }
        return home
    }

    /**
     * The app keeps its prefs, its database and its page stack in statics, which outlive a test's
     * application under Robolectric: each test ends by emptying them.
     */
    fun reset() {
        for (store in listOf(AppInfo, AppSelfConfig, DramaInfoPrefs, NotificationConfig, RemoteConfig, TaskInfoPrefs)) {
            store.getPreferences().edit().clear().commit()
        }
        AppStore.listeners.clear()
        // The ad layer refuses a show within a second of the last; Robolectric's clock starts
        // again with each test.
        for (manager in listOf<Any>(SingleRvManager.getInstance(), WaterfallsFlowRvManager.getInstance())) {
            manager.javaClass.getDeclaredField("lastShowTime").apply { isAccessible = true }.setLong(manager, 0L)
        }
        BillingManager.listeners.clear()
        if (AppDb.databaseLazy.isInitialized()) {
            Executors.newSingleThreadExecutor().submit { AppDb.databaseLazy.value.clearAllTables() }.get()
        }
    }

    /** Opens the drama page of the first drama in the Discover tab's new-release row. */
    fun openFirstRelease(home: ActivityHome): FragShow {
        val discover = (home.supportFragmentManager.findFragmentByTag("f0") as FragHome)
            .childFragmentManager.findFragmentByTag("f0") as FragDiscover
        until { discover.releaseAdapter.value.data.isNotEmpty() }
        idle()
        discover.headerBinding.rvDramaRelease.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val show = home.supportFragmentManager.findFragmentByTag(FragShow::class.java.name) as FragShow
        until { show.detailFragment != null }
        idle(1000)
        return show
    }

    fun idle(millis: Long = 500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }
}
