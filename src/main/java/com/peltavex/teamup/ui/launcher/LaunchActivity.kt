package com.peltavex.teamup.ui.launcher

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.peltavex.teamup.ui.splash.SplashActivity

/**
 * Launch Activity 를 Splash 화면으로 Redirect
 */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 이미 실행 중인 태스크 위에 런처로 다시 진입한 경우 Splash 를 띄우지 않고 종료
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent?.action == Intent.ACTION_MAIN) {
            finish()
            return
        }

        // Action, data, type and extras are forwarded so Splash receives the original launch
        // request (data and type together, as setting either alone clears the other); CLEAR_TOP
        // drops activities above an existing Splash.
        Intent(this, SplashActivity::class.java).apply {
            action = intent.action
            setDataAndType(intent.data, intent.type)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.extras?.let { putExtras(it) }
            startActivity(this)
        }
        // Finished so back navigation never returns here.
        finish()
    }
}
