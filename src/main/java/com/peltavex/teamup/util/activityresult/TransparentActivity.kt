package com.peltavex.teamup.util.activityresult

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

/**
 * An invisible screen that starts the request held by ActivityStarter and hands its result back,
 * then closes.
 */
class TransparentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null)
            ActivityStarter.onReady(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityStarter.onResult(requestCode, resultCode, data)
        finish()
    }
}
