/*
 * Shows a title-less balloon pinned to the top right of the screen and clears the group-feed
 * tutorial flag as soon as it is created. The back key does nothing and outside touches do not
 * finish it, which leaves the close button and the optional more link to dismiss it. Both of those
 * paths finish without an exit animation.
 */
package com.peltavex.teamup.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.data.preference.ConfigPreferences;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class MainGroupFeedBalloonActivity extends Hilt_MainGroupFeedBalloonActivity {

    @BindView(R.id.balloon_more_text_view)
    TextView moreTextView;

    @Inject
    ConfigPreferences configPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView adds content.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
        setContentView(R.layout.activity_main_groupfeed_balloon);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(false);
        configPreferences.setTutorialGroupFeedAvailable(false);

        // Builds without the public-link flag hide the more link entirely.
        if (!BuildConfig.ENABLE_TEAMUP_PUBLIC_LINK) {
            moreTextView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.balloon_close_text_view)
    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {}

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so both dismiss paths leave with no exit animation.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.balloon_more_text_view)
    public void toMoreWebActivity() {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.feed_group_guide_url)));
        startActivity(intent);
        finish();
    }
}
