package com.zenvovia.tt

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.HomeApp
import testsupport.until
import java.io.File

/** The app's start from its launcher; it saves a screenshot of the home screen to target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    @After
    fun reset() = HomeApp.reset()

    @Test
    fun startsFromTheLauncher() {
        val root = HomeApp.start().window.decorView
        until { root.width > 0 }
        HomeApp.idle(2000)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
