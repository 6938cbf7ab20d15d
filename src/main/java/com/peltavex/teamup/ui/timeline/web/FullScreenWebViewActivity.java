/*
 * Shows a FeedInfo, passed in the intent extra "FeedInfo", as HTML in a full-screen HtmlWebView
 * under a toolbar whose navigation button closes the activity. onCreate sets up the toolbar and
 * view, then loads either the content string or, for markup feeds, HTML rebuilt by TagUtility with
 * the tagged users and feeds. Every link the page tries to open is intercepted: member tags open a
 * user profile, feed tags open feed detail, and anything else goes to GlobalUriLauncher. Only when
 * that handling throws does the decision fall back to HtmlWebViewClient.
 */
package com.peltavex.teamup.ui.timeline.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.peltavex.teamup.R;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.custom.HtmlWebView;
import com.peltavex.teamup.custom.HtmlWebViewClient;
import com.peltavex.teamup.data.model.FeedInfo;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.post.tag.TagUtility;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.util.launcher.GlobalUriLauncher;

public class FullScreenWebViewActivity extends TeamUPActivity {

  private ActionBar mActionBar;
  private HtmlWebView vWebView;
  private FeedInfo mFeedInfo;

  /**
   * **************************************************
   * Override Methods
   * ****************************************************
   */

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fullscreen_webview_layout);

    Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
    setSupportActionBar(toolbar);

    mActionBar = getSupportActionBar();

    // Enable the Up button
    mActionBar.setDisplayHomeAsUpEnabled(true);
    mActionBar.setTitle(getString(R.string.browse_using_web));

    // The navigation arrow just finishes the activity, returning to the screen beneath it.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FullScreenWebViewActivity.this.finish();
      }
    });

    // mFeedInfo is used below without a null check, so the launching intent must carry this extra.
    mFeedInfo = getIntent().getParcelableExtra("FeedInfo");

    vWebView = (HtmlWebView) findViewById(R.id.fullscreen_webview);
    // JavaScript and multiple windows are enabled; wide viewport with overview mode fits the page
    // width to the screen, and pinch zoom works without on-screen zoom buttons.
    vWebView.getSettings().setDefaultTextEncodingName("utf-8");
    vWebView.getSettings().setSupportMultipleWindows(true);
    vWebView.getSettings().setJavaScriptEnabled(true);
    vWebView.getSettings().setLoadWithOverviewMode(true);
    vWebView.getSettings().setUseWideViewPort(true);
    vWebView.getSettings().setBuiltInZoomControls(true);
    vWebView.getSettings().setDisplayZoomControls(false);
    vWebView.setVerticalScrollBarEnabled(false);
    vWebView.setHorizontalScrollBarEnabled(false);
    vWebView.setWebViewClient(new HtmlWebViewClient() {
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
      }

      @Override public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        try {

          if (url.startsWith("http://member_tag/") || url.startsWith("http://nomember_tag/")) {
            Long userSeq = Long.parseLong(url.substring(url.lastIndexOf("/") + 1));
            // The profile opens within the feed's team, taken from mFeedInfo.
            UserProfileActivity.Companion.createActivity(FullScreenWebViewActivity.this, mFeedInfo.team, userSeq);
            return true;
          }
          else if (url.startsWith("http://feed_tag/") || url.startsWith("http://nofeed_tag/")) {
            Long feedSeq = Long.parseLong(url.substring(url.lastIndexOf("/") + 1));
            Intent intent = FeedActivity.getFeedDetailIntent(view.getContext(), feedSeq, Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
            return true;
          }
          else {
            // Every other URL is handed to the launcher and true is returned, so the WebView never
            // loads it itself.
            GlobalUriLauncher.INSTANCE.launchUri(FullScreenWebViewActivity.this, Uri.parse(url));
            return true;
          }
        }
        catch (Exception e) {
          e.printStackTrace();
          // Falls back to HtmlWebViewClient's own decision when parsing or launching fails.
          return super.shouldOverrideUrlLoading(view, url);
        }
      }

      @Override public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
      }
    });

    // The force flag and padding are applied before the data is loaded below.
    if (mFeedInfo.push == 1) vWebView.setForce(true);
    vWebView.setPadding(10);

    // type 2: editor feed whose html carries member/feed tags
    if (mFeedInfo.type == FeedInfo.TYPE_MARKUP) {
      // Markup feeds load html after TagUtility merges it with tagUsersSet and tagFeedsSet.
      vWebView.refreshLoadData(TagUtility.tagStringBuilderFromHtml(mFeedInfo.html, mFeedInfo.tagUsersSet, mFeedInfo.tagFeedsSet, this), "text/html; charset=utf-8", null);
    }
    else {
      // Any other type loads content as is, with the same UTF-8 HTML MIME type.
      vWebView.refreshLoadData(mFeedInfo.content, "text/html; charset=utf-8", null);
    }
  }
}
