package com.zenvovia.tt

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zenvovia.tt.activity.ActivityHome
import com.zenvovia.tt.activity.ActivityTransition
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.Host
import testsupport.TestServer
import testsupport.until
import java.io.File

/** The app's start from its launcher; it saves a screenshot of the home screen to target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            TestServer.url()
        }
    }

    @Test
    fun startsFromTheLauncher() {
        Host.startProviders()
        val transition = Robolectric.buildActivity(ActivityTransition::class.java).setup().get()
        val next = shadowOf(transition).nextStartedActivity
        assertEquals(ActivityHome::class.java.name, next.component!!.className)
        val home = Robolectric.buildActivity(ActivityHome::class.java, next).setup().get()
        until { App.instance.status.value == true }
        val root = home.window.decorView
        until { root.width > 0 }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
