/*
 * Shows a web page inside the app, picking its URL, title and link handling from an integer mode
 * in the launching intent, with NOTICE as the default. onCreate sets up the WebView, stores the
 * mode in mMode and loads the page through loadUrl, which first records the URL on the inner
 * WebPageWebViewClient so later navigations can be compared with it. The client reads the same
 * mMode: in the team-making and invite modes every link stays in the WebView and reaching the
 * completion URL ends the flow, while in the other modes non-redirect links go to
 * GlobalUriLauncher. finish also branches on the mode, and one CompositeDisposable collects the Rx
 * subscriptions so onDestroy and superFinish can dispose them.
 */
package com.peltavex.teamup.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.util.Header;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.HtmlWebViewClient;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.domain.GetTeamsRefresh;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.splash.SplashActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.TimestampUtils;
import com.peltavex.teamup.util.launcher.GlobalUriLauncher;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import javax.inject.Inject;

@AndroidEntryPoint
public class WebPageActivity extends Hilt_WebPageActivity {

    /**
     * Intent extra keys; the static helpers below write the URL under the literal "url", which
     * matches TAG_URL.
     */
    public static final String TAG_URL = "url";
    public static final String TAG_MODE = "Mode";
    public static final String TAG_TEAMINDEX = "TeamIndex";

    /**
     * Values for the TAG_MODE extra; onCreate uses NOTICE when the extra is missing, and a value
     * not listed here loads nothing and leaves the title unset.
     */
    public static final int NOTICE = 3;
    public static final int MAKE_TEAM_FROM_MENU = 5;
    public static final int MAKE_TEAM_FROM_LOGIN = 6;
    public static final int INVITE_TEAM_USER = 7;
    public static final int LINK_BOT = 8;
    public static final int OPEN_SCHEDULE = 9;

    private WebView vWebView;
    private WebSettings mSetting;
    private LinearLayout vLoading;

    /**
     * Holds the notice and team-list subscriptions; clearing it in onDestroy or superFinish
     * disposes any callback still pending.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Read once in onCreate; finish and the inner web view client both branch on it afterwards.
     */
    private int mMode;

    private WebPageWebViewClient webViewClient;

    @Inject
    RestApi restApi;

    @Inject
    GetTeamsRefresh getTeamsRefresh;

    @Inject
    TeamRepository teamRepository;

    @Inject
    MyProfileRepository myProfileRepository;

    /**
     * Starts the activity in LINK_BOT mode, where urlName becomes the toolbar title and url is
     * loaded unchanged.
     */
    static public void startWebPageWithLinkBotURL(final Context context, String urlName, final String url) {
        Intent mWebPageActivityIntent = new Intent(context, WebPageActivity.class);
        mWebPageActivityIntent.putExtra(TAG_MODE, LINK_BOT);
        mWebPageActivityIntent.putExtra("url", url);
        mWebPageActivityIntent.putExtra("urlName", urlName);
        context.startActivity(mWebPageActivityIntent);
    }

    /**
     * Builds the intent without starting it; a null url gives a blank page, because onCreate only
     * loads a non-null URL in OPEN_SCHEDULE mode.
     */
    public static Intent getScheduleIntent(final Context context, @Nullable String url) {
        Intent mWebPageActivityIntent = new Intent(context, WebPageActivity.class);
        mWebPageActivityIntent.putExtra(TAG_MODE, OPEN_SCHEDULE);
        mWebPageActivityIntent.putExtra("url", url);
        return mWebPageActivityIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_layout);

        Toolbar toolbar = (Toolbar) findViewById(com.peltavex.teamup.hshi.R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar mActionBar = getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);

        vLoading = findViewById(com.peltavex.teamup.hshi.R.id.loading_progress);

        vWebView = (WebView) findViewById(R.id.web_page_webview);
        mSetting = vWebView.getSettings();
        mSetting.setJavaScriptEnabled(true);
        mSetting.setDefaultTextEncodingName("UTF-8");

        mSetting.setSupportZoom(true);
        mSetting.setBuiltInZoomControls(true);

        // Overview mode together with a wide viewport makes wide pages fit the screen width when
        // they first load.
        mSetting.setLoadWithOverviewMode(true);
        mSetting.setUseWideViewPort(true);

        // Replaces the WebView's default user agent with the string held by Header.
        mSetting.setUserAgentString(Header.getInstance().getUserAgent());

        // The completion URL is the make-team base plus "/complete"; inCaseLoadOnWebView compares
        // whole navigation URLs with it, query included.
        webViewClient = new WebPageWebViewClient(getString(R.string.make_team_url) + "/complete");

        vWebView.setWebViewClient(webViewClient);

        // Downloads go to whichever app handles ACTION_VIEW for the URL; if there is none, the
        // exception is only printed.
        vWebView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        });

        vWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Hides the loading indicator once progress reaches 100; nothing in this class
                // shows it again.
                if (newProgress == 100 && vLoading.getVisibility() == View.VISIBLE) {
                    vLoading.setVisibility(View.GONE);
                }
            }
        });

        Intent webPageActivityIntent = getIntent();
        // Every branch below uses this mode, and the inner client and finish keep reading it for
        // the rest of the activity's life.
        mMode = webPageActivityIntent.getIntExtra(TAG_MODE, NOTICE);

        String url;


        switch (mMode) {
            case NOTICE:
                // The notice URL depends on profile extras. On failure an error message is
                // shown, no page loads and the title stays unset.
                compositeDisposable.add(myProfileRepository.getMyExtras()
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .map(userCompanyExtras -> {
                            // Example: in the general build the URL is the notice host name
                            // followed by "?device=android"; in the company build selected by
                            // BuildConfigUtil.Company the user's company code replaces "android".
                            String noticeUrl = getString(R.string.notice_host_name);
                            if (BuildConfigUtil.Company.isHanmi()) {
                                String companyCode = userCompanyExtras.getHanmiUserExtra().getCompanyCode();
                                noticeUrl = noticeUrl.concat("?device=" + companyCode);
                            } else {
                                noticeUrl = noticeUrl.concat("?device=android");
                            }
                            return noticeUrl;
                        })
                        .subscribe(noticeUrl -> {
                            mActionBar.setTitle(getString(R.string.notice));
                            loadUrl(noticeUrl);
                            // The last-notice timestamp is stored in ISO 8601 form, and only on
                            // this success path.
                            EstSharedPreference.getInstance().setLastNoticeTimeStamp(TimestampUtils.getISO8601StringForCurrentDate());
                        }, throwable -> {
                            throwable.printStackTrace();
                            SnackbarEx.make(this, R.string.occur_error, Snackbar.LENGTH_SHORT).show();
                        }));
                break;
            case MAKE_TEAM_FROM_MENU:
            case MAKE_TEAM_FROM_LOGIN:
                mActionBar.setTitle(getString(R.string.make_team));
                // Appends the current access token as the token query parameter;
                // reBuildAndRemoveQuery drops the query when the URL is recorded for redirect
                // checks.
                url = getString(R.string.make_team_url) + "/new?token=";
                url += TokenPreferences.getInstance().getAccessToken();
                loadUrl(url);
                break;
            case INVITE_TEAM_USER:
                mActionBar.setTitle(getString(R.string.do_invite));
                // The team index defaults to 0 when the extra is missing, giving a URL such as
                // ".../invite/0?token=...".
                long team = webPageActivityIntent.getLongExtra(TAG_TEAMINDEX, 0);
                url = getString(R.string.make_team_url) + "/invite/" + team + "?token=";
                url += TokenPreferences.getInstance().getAccessToken();
                loadUrl(url);
                break;
            case LINK_BOT:
                String urlName = webPageActivityIntent.getStringExtra("urlName");
                mActionBar.setTitle(urlName);
                url = webPageActivityIntent.getStringExtra("url");
                loadUrl(url);
                break;
            case OPEN_SCHEDULE:
                mActionBar.setTitle(getString(R.string.schedule));
                url = webPageActivityIntent.getStringExtra("url");
                if (url != null) {
                    loadUrl(url);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through finish, so the mode-specific exit logic below applies to it as
        // well.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Pending subscriptions are disposed before the WebView history, cache and cookies are
        // wiped.
        compositeDisposable.clear();
        super.onDestroy();

        mSetting.setBuiltInZoomControls(true);
        mSetting.setSupportZoom(true);
        clearCookies(this, vWebView);

    }

    /**
     * Clears the view's history and cache, including disk files, then removes all cookies and
     * deletes the named WebView databases. CookieManager is shared across the app process, so
     * cookies set by any other WebView in the app are removed too. From API 22 the removal runs
     * asynchronously with no callback and flush persists it; older versions run it inside a
     * CookieSyncManager sync cycle.
     */
    public void clearCookies(Context context, WebView webview) {

        webview.clearHistory();
        webview.clearCache(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
            cookieSyncMngr.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        }

        // deleteDatabase works on the app's database directory and returns false when the file
        // doesn't exist.
        deleteDatabase("webview.db");
        deleteDatabase("webviewCache.db");
    }

    /**
     * Records the URL before loading it so the String overload of shouldOverrideUrlLoading can
     * tell a redirect of this load from a followed link.
     */
    private void loadUrl(String url) {
        webViewClient.setExplicitlyLoadedUrl(url);
        vWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is nothing left to go back to.
        if (vWebView.canGoBack()) {
            vWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // MAKE_TEAM_FROM_MENU closes at once, MAKE_TEAM_FROM_LOGIN fetches the team list first and
        // stays open while the request runs, and every other mode finishes normally.
        switch (mMode) {
            case MAKE_TEAM_FROM_MENU:
                superFinish();
                return;
            case MAKE_TEAM_FROM_LOGIN:
                Disposable disposable = restApi.getTeams().compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(teamInfos -> {
                            // With no approved teams the user is asked to confirm quitting; with
                            // at least one, SplashActivity starts in a new, cleared task, which
                            // removes this activity.
                            ArrayList<TeamInfo> teams = TeamInfo.filterApprovalTeam(teamInfos);
                            if (teams == null || teams.isEmpty()) {
                                AlertDialogManager.with(this)
                                        .setTitle(R.string.exit_with_no_team_alert)
                                        .setPositive(R.string.dialog_quit, v -> superFinish())
                                        .setNegative(R.string.dialog_cancel, null)
                                        .show();
                            } else {
                                Intent mainIntent = new Intent(getApplicationContext(), SplashActivity.class);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mainIntent.putExtra("KEY_FLAG_INVITE", true);
                                startActivity(mainIntent);
                            }
                        }, throwable -> {
                            // On failure only an error message is shown and the activity stays
                            // open.
                            SnackbarEx.make(this, R.string.occur_error, Snackbar.LENGTH_SHORT).show();
                        });
                compositeDisposable.add(disposable);
                break;
            default:
                super.finish();
                break;
        }
    }

    /**
     * Skips the mode switch in finish; the quit dialog and MAKE_TEAM_FROM_MENU use it to close
     * without another team check.
     */
    public void superFinish() {
        compositeDisposable.clear();
        super.finish();
    }

    /**
     * Decides for each navigation whether the WebView keeps the URL or hands it to another app,
     * based on the outer mMode.
     */
    class WebPageWebViewClient extends HtmlWebViewClient {

        private String makeTeamCompleteUrl;

        /**
         * Holds an empty Uri until the first loadUrl call; after that it holds the last loaded URL
         * without its query.
         */
        private Uri explicitlyLoadedUri = Uri.parse("");

        WebPageWebViewClient(String makeTeamCompleteUrl) {
            this.makeTeamCompleteUrl = makeTeamCompleteUrl;
        }

        void setExplicitlyLoadedUrl(String explicitlyLoadedUrl) {
            this.explicitlyLoadedUri = reBuildAndRemoveQuery(explicitlyLoadedUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            // This overload has no redirect flag, so a URL whose scheme, authority and path match
            // the last loaded one counts as a redirect. Example: after loading a.com/x?token=1,
            // a.com/x?p=2 counts as a redirect but a.com/y does not.
            boolean isRedirect = this.explicitlyLoadedUri.equals(reBuildAndRemoveQuery(urlString));
            return shouldOverride(Uri.parse(urlString), isRedirect);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On newer platforms the request supplies its own redirect flag, so the recorded URL
            // isn't used here.
            return shouldOverride(request.getUrl(), request.isRedirect());
        }

        private boolean shouldOverride(Uri uri, boolean isRedirect) {
            switch (mMode) {
                case MAKE_TEAM_FROM_LOGIN:
                case MAKE_TEAM_FROM_MENU:
                case INVITE_TEAM_USER:
                    return inCaseLoadOnWebView(uri);
                default:
                    return inCaseMightLoadOnBrowser(uri, isRedirect);
            }
        }

        /**
         * Always returns false, so every URL stays in the WebView; only an exact match with the
         * completion URL triggers an exit action.
         */
        private boolean inCaseLoadOnWebView(Uri uri) {
            String urlString = uri.toString();
            if (urlString.equals(makeTeamCompleteUrl)) {
                switch (mMode) {
                    case MAKE_TEAM_FROM_MENU:
                    case INVITE_TEAM_USER:
                        // For INVITE_TEAM_USER, finish falls to its default branch; for
                        // MAKE_TEAM_FROM_MENU it calls superFinish.
                        finish();
                        break;
                    case MAKE_TEAM_FROM_LOGIN:
                        Intent mIntent = new Intent(WebPageActivity.this, SplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mIntent.putExtra("KEY_FLAG_INVITE", true);
                        startActivity(mIntent);
                        break;
                }
            }

            return false;
        }

        private boolean inCaseMightLoadOnBrowser(Uri uri, boolean isRedirect) {
            // Redirects stay in the WebView, so a server redirect of the loaded page is not sent
            // elsewhere; a followed link goes to GlobalUriLauncher, and returning true stops the
            // WebView from loading it.
            if (isRedirect) {
                return false;
            } else {
                GlobalUriLauncher.INSTANCE.launchUri(WebPageActivity.this, uri);
                return true;
            }
        }

        // Keeps only scheme, authority and path so that URLs differing by query compare equal
        private Uri reBuildAndRemoveQuery(String url) {
            Uri origin = Uri.parse(url);
            Uri.Builder reBuilder = new Uri.Builder();
            // The fragment is dropped as well; a URL without a scheme gives a Uri with no scheme.
            reBuilder.scheme(origin.getScheme()).authority(origin.getAuthority());
            // getPathSegments returns decoded segments and appendPath encodes them again, so paths
            // written with different escaping compare equal.
            for (String path : origin.getPathSegments()) {
                reBuilder.appendPath(path);
            }

            return reBuilder.build();
        }
    }
}
