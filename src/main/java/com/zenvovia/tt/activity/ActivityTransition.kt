/*
 * Shows the transition layout and then at once launches the home screen through its DEFAULT
 * companion helper.
 */
package com.zenvovia.tt.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.helper.ActivityCompanion
import com.zenvovia.tt.R

class ActivityTransition : AppCompatActivity(){

    companion object {
        @JvmField
        val DEFAULT = ActivityCompanion(1, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transition)
        ActivityHome.DEFAULT.start(this)
    }
}
