/*
 * Acts as a pass-through screen for the platform's assist action. When it is launched with
 * ACTION_ASSIST while the application tracks no running activity except instances of this class,
 * it starts SplashActivity with KEY_HOME set to true. It finishes itself in onStart on every path.
 */
package com.peltavex.teamup.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.ui.splash.SplashActivity;

/**
 * 홈키 인텐트를 소비하기 위한 Activity입니다.
 *
 */
public class HomeKeyConsumeActivity extends Activity {
    public static final String KEY_HOME = "home_key";

    @Override
    protected void onStart() {
        super.onStart();
        // Both checks must pass. An empty running-activity list counts as nothing running, so the
        // splash is launched in that case.
        if (enteredByHomeKey() && noRunningActivitiesWithoutSelf()) {
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra(KEY_HOME, true);
            startActivity(intent);
        }
        finish();
    }

    private boolean enteredByHomeKey() {
        return (getIntent() != null
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_ASSIST));
    }

    private boolean noRunningActivitiesWithoutSelf() {
        TeamUPApplication application = (TeamUPApplication) getApplication();
        // Returns false at the first activity of any other class.
        for (Activity runningActivity : application.getRunningActity()) {
            if (! (runningActivity instanceof HomeKeyConsumeActivity)) return false;
        }
        return true;
    }

    private boolean isLoggedIn() {
        String token = TokenPreferences.getInstance().getRefreshToken();
        return ! TextUtils.isEmpty(token);
    }
}
