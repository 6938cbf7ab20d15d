/*
 * Screen that lets the user log out or open a web page in its make-team mode. Any attempt to close
 * it, through the toolbar close item or through finish, first fetches the team list; if the
 * filtered list is not empty the app restarts from the splash screen with an invite flag,
 * otherwise a dialog asks whether to quit. Only superFinish really ends the activity, and the
 * network subscription is kept in compositeDisposable so it is dropped when the activity is
 * destroyed.
 */
package com.peltavex.teamup.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.TeamUPActivity;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.data.preference.TokenPreferences;
import com.peltavex.teamup.hshi.R;
import com.peltavex.teamup.ui.splash.SplashActivity;
import com.peltavex.teamup.ui.web.WebPageActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MakeTeamHomeActivity extends TeamUPActivity {

    @BindView(R.id.toolbar)
    Toolbar vToolbar;

    @OnClick(com.peltavex.teamup.R.id.login_logout)
    void logout() {
        // Auto-login is switched off and the stored tokens are cleared before the splash screen
        // starts, so the restart happens with no saved session.
        EstSharedPreference.getInstance().setAutoLogin(false);
        TokenPreferences.getInstance().clearAll();
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        // Clear the existing task
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Create a new task for the activity
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        // Calls the real finish, bypassing the override below, which would start a team check
        // instead of closing.
        superFinish();
    }

    @OnClick(com.peltavex.teamup.R.id.login_make_team)
    void makeTeam() {
        Intent intent = new Intent(getApplicationContext(), WebPageActivity.class);
        // The Mode extra tells WebPageActivity which page to show; this screen then closes
        // directly.
        intent.putExtra("Mode", WebPageActivity.MAKE_TEAM_FROM_LOGIN);

        startActivity(intent);
        superFinish();
    }

    /**
     * Holds the team-check subscriptions so that onDestroy can cancel any still running, keeping
     * callbacks away from a destroyed activity.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fade-in is applied as the activity opens, before the layout is set.
        overridePendingTransition(com.peltavex.teamup.R.anim.make_team_fadein, 0);
        setContentView(com.peltavex.teamup.R.layout.login_make_team);
        // Binding must come before any use of vToolbar; the toolbar is made transparent and
        // installed as the action bar so the title string shows in it.
        ButterKnife.bind(this);

        vToolbar.setBackgroundColor(Color.TRANSPARENT);
        setSupportActionBar(vToolbar);
        // getSupportActionBar returns a bar here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setTitle(com.peltavex.teamup.R.string.title_make_team);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes pending subscriptions but leaves the container usable.
        compositeDisposable.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.peltavex.teamup.R.menu.login_make_team, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.peltavex.teamup.R.id.action_maketeam_close) {
            // The close item never closes the screen directly; it goes through the same team check
            // as finish.
            checkContainsTeam();
        }

        // Every item is reported as handled, including ids other than the close item.
        return true;
    }

    private void superFinish() {
        // The only path in this class to the real Activity.finish.
        super.finish();
    }

    @Override
    public void finish() {
        // Because finish is overridden this way, any code that calls finish starts the team check
        // instead; the screen closes later only if the user confirms in the dialog.
        checkContainsTeam();
    }


    private void checkContainsTeam() {
        // The team request runs on an IO thread and its result arrives on the main thread, so both
        // callbacks may touch views and start activities.
        Disposable disposable = RestApi.getInstance()
                .getTeams()
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        teamInfos -> {
                            List<TeamInfo> teams = TeamInfo.filterApprovalTeam(teamInfos);
                            // Example: if getTeams returns three teams and filterApprovalTeam
                            // keeps one, the list is not empty and the app restarts from the
                            // splash screen; if it keeps none, the quit dialog is shown.
                            if (!teams.isEmpty()) {
                                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                                // Clear the existing task
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Create a new task for the activity
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                intent.putExtra("KEY_FLAG_INVITE", true);
                                startActivity(intent);
                                // The return skips the dialog; this screen goes away with the
                                // cleared task, not through superFinish.
                                return;
                            }
                            AlertDialogManager
                                    .with(this)
                                    .setTitle(com.peltavex.teamup.R.string.exit_with_no_team_alert)
                                    .setPositive(com.peltavex.teamup.R.string.dialog_quit, v -> {
                                        // Only the positive button ends the activity; the negative
                                        // button has a null listener and leaves it open.
                                        superFinish();
                                    })
                                    .setNegative(com.peltavex.teamup.R.string.dialog_cancel, null)
                                    .show();
                        },
                        throwable -> {
                            // On any error the screen stays open and a short error snackbar is all
                            // the user sees.
                            throwable.printStackTrace();
                            SnackbarEx.make(this, com.peltavex.teamup.R.string.occur_error, Snackbar.LENGTH_SHORT).show();
                        }
                );
        compositeDisposable.add(disposable);
    }

}
