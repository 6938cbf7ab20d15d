/*
 * Displays the open-source license text bundled in the app's assets. onCreate plays an entry
 * animation and sets up a toolbar whose back arrow finishes the activity. It then loads
 * license.txt through readTextFromFile into a single TextView. finish is overridden so leaving
 * also uses the same transition.
 */
package com.peltavex.teamup.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

// 오픈소스 라이센스 정보를 보여주는 Activity
public class LicenseActivity extends TeamUPActivity {
    private static final String LICENSE_TEXT_FILE = "license.txt"; //assets 내 라이센스 파일명
    private ActionBar mActionBar;
    private TextView vLicenseContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the content is set so the entry uses fast_change_new instead of the
        // default transition.
        overridePendingTransition(R.anim.fast_change_new, 0);
        setContentView(R.layout.license_layout);

        Toolbar mToolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(mToolbar);
        mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);

        mActionBar.setTitle(getString(R.string.open_source_license));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vLicenseContent = (TextView) findViewById(R.id.license_content);
        vLicenseContent.setText(readTextFromFile(LICENSE_TEXT_FILE));
    }

    /**
     * Reads the whole file on the calling thread and appends "\n" after each line, so non-empty
     * results end in a newline. A failure to open or read is only logged; the text read so far is
     * returned, or an empty string if the file never opened.
     */
    private String readTextFromFile(String filename) { //assets의 텍스트 파일을 읽는다.
        String text = "";
        try {
            InputStream is = getAssets().open(filename);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader reader = new BufferedReader(isr);
                String temp;
                try {
                    while ((temp = reader.readLine()) != null) {
                        // Concatenating builds a new String per line, so cost grows with the
                        // square of the file length.
                        text += temp + "\n";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closing the BufferedReader also closes the wrapped InputStreamReader and
                    // asset stream.
                    reader.close();
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return text;
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so the closing transition also uses fast_change_new.
        overridePendingTransition(R.anim.fast_change_new, 0);
    }

}
