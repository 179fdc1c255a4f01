package com.zenvovia.tt.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zenvovia.tt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityTransitionBindingTest {

    @Test
    fun inflatesTheLayoutAtTheNumberThatRGives() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("activity_transition", context.resources.getResourceEntryName(R.layout.activity_transition))
        val binding = ActivityTransitionBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root is FrameLayout)
    }
}
