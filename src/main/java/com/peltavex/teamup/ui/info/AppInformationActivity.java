/*
 * Screen showing the app version and an underlined label that opens LicenseActivity. onCreate sets
 * up the toolbar, whose back arrow finishes the activity. It then reads versionName from the
 * package manager and trims it with cutAfter before display.
 */
package com.peltavex.teamup.ui.info;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;

// 앱 버전과 오픈소스 라이센스 링크를 보여주는 정보 화면
public class AppInformationActivity extends TeamUPActivity {
    private ActionBar mActionBar;
    private TextView vVersion, vLicense;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.information_layout);
       // The toolbar id comes from the com.peltavex.teamup.hshi R class rather than the app's own
       // R.
       Toolbar mToolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.information));

        vVersion = (TextView) findViewById(R.id.info_version);
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // e.g. versionName "2.4.1-debug" shows as "v2.4.1"; a name without a dash is shown
            // whole.
            vVersion.setText("v" + cutAfter(pInfo.versionName, "-")); //"-" 이후의 접미사는 제외
        } catch (PackageManager.NameNotFoundException e) {
            vVersion.setText("");
            e.printStackTrace();
        }

        vLicense = (TextView) findViewById(R.id.info_license);
        // The <u> tag underlines the label so it reads as a link.
        vLicense.setText(Html.fromHtml("<u>" + getString(R.string.open_source_license) + "</u>"));
        vLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getApplicationContext(), LicenseActivity.class);
                startActivity(in);
            }
        });
    }

    /**
     * Returns the part of str before the first occurrence of pattern, or str itself when pattern
     * is absent; e.g. cutAfter("1.0-beta-2", "-") gives "1.0".
     */
    public static String cutAfter(String str, String pattern) {
        String result;
        int i = str.indexOf(pattern);
        if (i != -1) {
            result = str.substring(0,i);
            return result;
        }else{
            return str;
        }
    }
}
