package com.peltavex.teamup.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.peltavex.teamup.ui.setting.LanguageSetting;

/**
 * An activity shown in the language chosen in the app's settings rather than the device's.
 */
public class LanguageAppliedActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageSetting.languageAppliedContext(newBase));
    }
}
