package com.peltavex.teamup.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.peltavex.teamup.databinding.AppSettingLayoutBinding;

import javax.inject.Inject;

/**
 * The certificate part of the settings screen. Its container holds no certificate settings in
 * this build, so it stays hidden and handles no results.
 */
public class CertSettingViewController {

    private final Activity activity;

    @Inject
    public CertSettingViewController(Activity activity) {
        this.activity = activity;
    }

    public void onCreate(AppSettingLayoutBinding binding) {
        binding.certificationLayout.getRoot().setVisibility(View.GONE);
    }

    public void loadRemoteSetting() {
    }

    public void onResume() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
