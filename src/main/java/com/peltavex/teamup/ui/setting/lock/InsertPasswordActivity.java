/*
 * Shows a numeric keypad lock screen that sets, changes or checks an app-lock password, with the
 * mode taken from the LaunchType extra. init binds the views, resets the stage to FIRST and wires
 * PasswordHelper so each entered password reaches nextAction. nextAction moves through FIRST,
 * CONFIRM and INCORRECT, checking or saving the password in EstSharedPreference, then calls
 * setLayout to retitle the screen. In the INCORRECT stage setLayout also counts wrong entries and
 * offers re-entry or logout after too many. Unlocking can also go through a fingerprint dialog,
 * and a minimum-version check may show a forced update prompt.
 */
package com.peltavex.teamup.ui.setting.lock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.CheckCurrentAppVersion;
import com.peltavex.teamup.ui.splash.SplashActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

@SuppressWarnings("WeakerAccess")
public class InsertPasswordActivity extends Hilt_InsertPasswordActivity {

    /**
     * The caller picks the mode through EXTRA_LAUNCH_TYPE. SETTING_START and SETTING_CONFIG set a
     * new password, CHANGE_PASSWORD first verifies the stored one and then sets a new one, and
     * UNLOCK only checks it.
     */
    public enum LaunchType {
        LAUNCH_SETTING_START,
        LAUNCH_SETTING_CONFIG,
        LAUNCH_CHANGE_PASSWORD,
        LAUNCH_UNLOCK
    }

    /**
     * The intent must carry a LaunchType under this key. init reads it as a Serializable and
     * setLayout switches on it, so a missing extra leaves launchType null and that switch throws.
     */
    public static final String EXTRA_LAUNCH_TYPE = "LaunchType";
    /**
     * This extra is read with a default of true, so if it is left out, back goes to the home
     * screen for UNLOCK and SETTING_START launches.
     */
    public static final String EXTRA_BACK_TO_HOME = "BackToHome";

    private static final int FINISH_DELAY_TIME_MS = 100;

    /**
     * The count is compared with >, so the lockout dialog first appears on the sixth wrong entry.
     */
    private static final int MAX_PASSWORD_INCORRECT_COUNT = 5; // 5회 초과 실패시 리로그인 창 노출

    /**
     * True only between onResume and onPause. Because it is static, all instances share it.
     */
    public static boolean isAlive = false;

    @Inject
    CheckCurrentAppVersion checkCurrentAppVersion;

    private EstSharedPreference mSharedPref = EstSharedPreference.getInstance();

    @BindView(R.id.insert_pwd_title)
    TextView vTitle;
    @BindView(R.id.insert_pwd_sub_title)
    TextView vSubTitle;
    @BindView(com.peltavex.teamup.hshi.R.id.insert_pwd_1)
    ImageView pwdFirst;
    @BindView(com.peltavex.teamup.hshi.R.id.insert_pwd_2)
    ImageView pwdSecond;
    @BindView(com.peltavex.teamup.hshi.R.id.insert_pwd_3)
    ImageView pwdThird;
    @BindView(com.peltavex.teamup.hshi.R.id.insert_pwd_4)
    ImageView pwdFourth;
    @BindView(R.id.insert_pwd_btn_0)
    TextView button0;
    @BindView(R.id.insert_pwd_btn_1)
    TextView button1;
    @BindView(R.id.insert_pwd_btn_2)
    TextView button2;
    @BindView(R.id.insert_pwd_btn_3)
    TextView button3;
    @BindView(R.id.insert_pwd_btn_4)
    TextView button4;
    @BindView(R.id.insert_pwd_btn_5)
    TextView button5;
    @BindView(R.id.insert_pwd_btn_6)
    TextView button6;
    @BindView(R.id.insert_pwd_btn_7)
    TextView button7;
    @BindView(R.id.insert_pwd_btn_8)
    TextView button8;
    @BindView(R.id.insert_pwd_btn_9)
    TextView button9;
    @BindView(R.id.insert_pwd_btn_back_space)
    ImageView buttonBackSpace;

    /**
     * Collects the keypad digits and calls back with a password. A new one is made on every init.
     */
    private PasswordHelper passwordHelper;
    /**
     * Built after ButterKnife.bind because its constructor copies the bound button fields.
     */
    private PasswordButtons passwordButtons;

    /**
     * Counts wrong entries for UNLOCK and for the current-password step of CHANGE_PASSWORD. Only
     * setLayout increments it, and init or the re-enter button set it back to 0.
     */
    private int pwdIncorrectCount;
    /**
     * Used by CHANGE_PASSWORD. It becomes true once the stored password has matched, and from then
     * on entries are treated as the new password and its confirmation.
     */
    private boolean isConfirmed;

    /**
     * Holds the first entry of a new password until the CONFIRM stage compares the second entry
     * with it.
     */
    private int mPrevPwd;

    /**
     * Mirrors the keypad's enabled state. onBackPressed ignores the key while this is false.
     */
    private boolean isBtnEnabled;

    /**
     * The current entry stage. nextAction changes it and setLayout reads it.
     */
    private Type type;
    private LaunchType launchType;

    private FingerprintManagerCompat fingerprintManager;
    /**
     * Created only for UNLOCK launches with fingerprint on and enrolled. Otherwise it stays null,
     * which onResume and onPause check for.
     */
    private FingerprintDialog fingerprintDialog;

    /**
     * Holds the version-check subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private enum Type {
        FIRST,
        CONFIRM,
        INCORRECT
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutRes;

        // Picks the layout for the orientation at creation. Later rotations that reach
        // onConfigurationChanged swap constraints instead of inflating again.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutRes = R.layout.app_lock_insert_pwd_layout;
        } else {
            layoutRes = R.layout.app_lock_insert_pwd_layout_land;
        }

        setContentView(layoutRes);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent restarts the whole flow: the launch type is read again and all entry state
        // is cleared.
        init();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        changeOrientation(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
    }

    /**
     * Clones the constraints from the layout for the new orientation and applies them to the
     * existing root, so the views and their state are kept. This only works if both layouts share
     * view ids.
     */
    private void changeOrientation(boolean isPortrait) {
        ConstraintLayout current = findViewById(R.id.insert_pwd_root);
        ConstraintSet set = new ConstraintSet();

        if (isPortrait) {
            set.clone(this, R.layout.app_lock_insert_pwd_layout);
        } else {
            set.clone(this, R.layout.app_lock_insert_pwd_layout_land);
        }

        set.applyTo(current);
    }

    private void init() {
        // Binding must happen before PasswordButtons is built, because its constructor reads these
        // fields.
        ButterKnife.bind(this);

        // The keypad is disabled before nextAction runs, and nextAction enables it again as its
        // first step.
        passwordHelper = new PasswordHelper(this, (password) -> {
            disableAllViews();
            nextAction(password);

            return Unit.INSTANCE;
        });

        passwordButtons = new PasswordButtons();

        type = Type.FIRST;
        launchType = (LaunchType) getIntent().getSerializableExtra(EXTRA_LAUNCH_TYPE);
        pwdIncorrectCount = 0;
        isConfirmed = false;
        isBtnEnabled = true;
        // Clears any earlier confirmation. In this class it is set true again only by a correct
        // unlock, fingerprint success, completing SETTING_START or the logout button.
        mSharedPref.setPasswordConfirmed(false);

        // setLayout needs the type and launchType assigned above.
        setLayout();
        passwordHelper.reset();

        fingerprintManager = FingerprintManagerCompat.from(this);

        // Fingerprint unlock is offered only here. If the preference is on but no fingerprint is
        // enrolled, the preference is switched off instead.
        if (launchType == LaunchType.LAUNCH_UNLOCK && mSharedPref.isUsingFingerprint()) {
            if (fingerprintManager.hasEnrolledFingerprints()) {
                prepareFingerprintDialog();
            } else {
                mSharedPref.setFingerprintAuthentication(false);
            }
        }

        // This runs on every init, so each new intent repeats the version check.
        checkForceUpdate();
    }

    private void prepareFingerprintDialog() {
        // On success it marks the password confirmed and returns RESULT_OK with an empty intent.
        fingerprintDialog = new FingerprintDialog(this, () -> {
            mSharedPref.setPasswordConfirmed(true);

            Intent data = new Intent();
            setResult(RESULT_OK, data);
            finish();

            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        isAlive = true;

        // Listening starts on each resume and stops on each pause, so it runs only while the
        // screen is in the foreground.
        if (fingerprintDialog != null) {
            fingerprintDialog.startListening();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        isAlive = false;

        if (fingerprintDialog != null) {
            fingerprintDialog.stopListening();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing before super disposes the version-check subscription, so its callback does not
        // show a dialog on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Sets the title and subtitle for the current type and launchType. In the INCORRECT stage it
     * also counts the failure, vibrates for 200 ms and may show the lockout dialog, so each call
     * with INCORRECT counts as one wrong entry.
     */
    private void setLayout() {
        switch (type) {
            case FIRST:
                switch (launchType) {
                    case LAUNCH_SETTING_START:
                    case LAUNCH_SETTING_CONFIG:
                        vTitle.setText(getString(R.string.insert_password_title));
                        vSubTitle.setText(getString(R.string.insert_password_sub_title));
                        break;
                    case LAUNCH_CHANGE_PASSWORD:
                        vTitle.setText(getString(R.string.insert_password_title));

                        // The subtitle is hidden while the current password is being checked, and
                        // shown once it has matched and the new password is being entered.
                        if (isConfirmed == false) {
                            vSubTitle.setVisibility(View.GONE);
                        } else {
                            vSubTitle.setVisibility(View.VISIBLE);
                            vSubTitle.setText(getString(R.string.insert_password_sub_title));
                        }
                        break;
                    case LAUNCH_UNLOCK:
                        vTitle.setText(getString(R.string.rock_mode_insert_password));
                        vSubTitle.setVisibility(View.GONE);
                        break;
                }
                break;

            case CONFIRM:
                vTitle.setText(getString(R.string.insert_password_title));
                vSubTitle.setVisibility(View.VISIBLE);
                vSubTitle.setText(getString(R.string.please_reinsert_password));
                break;

            case INCORRECT:
                // Example for UNLOCK: wrong entries raise the count from 1 to 5 with only a
                // vibration. The sixth shows the dialog, and each later wrong entry before a reset
                // shows it again.
                if (launchType.equals(LaunchType.LAUNCH_UNLOCK)) {
                    pwdIncorrectCount++;

                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(200);

                    if (pwdIncorrectCount > MAX_PASSWORD_INCORRECT_COUNT) {
                        AlertDialogManager.with(this)
                                .setTitle(R.string.please_relogin_if_forgot_password)
                                .setPositive(R.string.reinsert_password, view -> {
                                    // Re-enter starts over at FIRST with the counter back at 0.
                                    pwdIncorrectCount = 0;
                                    type = Type.FIRST;
                                    setLayout();
                                    passwordHelper.reset();
                                }).setNegative(R.string.logout, view -> {
                            // Logout drops the app lock entirely: it removes the password, lock
                            // type and last background time, and marks the password confirmed.
                            TeamUPApplication.getInstance().logout(null);
                            EstSharedPreference.getInstance().setAppLock(false);
                            EstSharedPreference.getInstance().removeAppLockPassword();
                            EstSharedPreference.getInstance().removeAppLockType();
                            EstSharedPreference.getInstance().removeLastBackgroundTime();
                            EstSharedPreference.getInstance().setPasswordConfirmed(true);
                        }).setOnCancelListener(dialog -> {
                            if(launchType.equals(LaunchType.LAUNCH_SETTING_CONFIG) || launchType.equals(LaunchType.LAUNCH_CHANGE_PASSWORD)) {
                                finish();
                            }
                            else {
                                // Cancelling goes to the home screen unless EXTRA_BACK_TO_HOME is
                                // false, in which case the activity finishes.
                                if (getIntent().getBooleanExtra(EXTRA_BACK_TO_HOME, true)) {
                                    Intent intent = new Intent(Intent.ACTION_MAIN);
                                    intent.addCategory(Intent.CATEGORY_HOME);
                                    startActivity(intent);
                                } else {
                                    finish();
                                }
                            }
                        }).setCanceledOnTouchOutside(false).show();
                    }
                } else if(launchType.equals(LaunchType.LAUNCH_CHANGE_PASSWORD) && !isConfirmed){
                    // Uses the same counting and lockout as unlock, but only while the current
                    // password is still unverified. Cancelling here simply finishes.
                    pwdIncorrectCount++;

                    Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    v.vibrate(200);

                    if (pwdIncorrectCount > MAX_PASSWORD_INCORRECT_COUNT) {
                        AlertDialogManager.with(this)
                                .setTitle(R.string.please_relogin_if_forgot_password)
                                .setPositive(R.string.reinsert_password, view -> {
                                    pwdIncorrectCount = 0;
                                    type = Type.FIRST;
                                    setLayout();
                                    passwordHelper.reset();
                                }).setNegative(R.string.logout, view -> {
                            TeamUPApplication.getInstance().logout(null);
                            EstSharedPreference.getInstance().setAppLock(false);
                            EstSharedPreference.getInstance().removeAppLockPassword();
                            EstSharedPreference.getInstance().removeAppLockType();
                            EstSharedPreference.getInstance().removeLastBackgroundTime();
                            EstSharedPreference.getInstance().setPasswordConfirmed(true);
                        }).setOnCancelListener(dialog -> finish())
                                .setCanceledOnTouchOutside(false)
                                .show();
                    }
                }

                // The subtitle is made visible again because the FIRST layouts for UNLOCK and for
                // unverified CHANGE_PASSWORD hide it.
                switch (launchType) {
                    case LAUNCH_SETTING_START:
                    case LAUNCH_SETTING_CONFIG:
                        vTitle.setText(getString(R.string.insert_password_title));
                        vSubTitle.setText(getString(R.string.insert_password_sub_title));
                        break;
                    case LAUNCH_CHANGE_PASSWORD:
                        vTitle.setText(getString(R.string.insert_password_title));
                        vSubTitle.setVisibility(View.VISIBLE);

                        if (isConfirmed == false) {
                            vSubTitle.setText(getString(R.string.insert_password));
                        } else {
                            vSubTitle.setText(getString(R.string.insert_password_sub_title));
                        }
                        break;
                    case LAUNCH_UNLOCK:
                        vTitle.setText(getString(R.string.rock_mode_insert_password));
                        vSubTitle.setVisibility(View.VISIBLE);
                        vSubTitle.setText(getString(R.string.insert_password));
                        break;
                }
                break;
        }
    }

    /**
     * Keeps isBtnEnabled and the keypad's enabled state in step.
     */
    private void disableAllViews() {
        isBtnEnabled = false;
        passwordButtons.setEnabled(false);
    }

    private void enableAllViews() {
        isBtnEnabled = true;
        passwordButtons.setEnabled(true);
    }

    @Override
    public void onBackPressed() {

        if(!isBtnEnabled)
            return;

        // 잠금해제 진입 또는 앱잠금 설정 진입으로 페스프워드 진입한 경우 백버튼 클릭 시 홈 화면으로 이동
        if ((launchType.equals(LaunchType.LAUNCH_UNLOCK) || launchType.equals(LaunchType.LAUNCH_SETTING_START))
                && getIntent().getBooleanExtra(EXTRA_BACK_TO_HOME, true)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        } else {
            // Other launch types, or EXTRA_BACK_TO_HOME set to false, just close the screen.
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Advances the stage with one entered password. For SETTING_START and SETTING_CONFIG, a first
     * entry is stored and the stage moves to CONFIRM. CHANGE_PASSWORD first checks the stored
     * password and then behaves like setting. UNLOCK checks the password and closes the screen on
     * success.
     */
    private void nextAction(int password) {
        enableAllViews();

        switch (type) {
            case FIRST:
            // INCORRECT is handled like FIRST, so after a mismatch the next entry becomes the new
            // first entry. For example, 1234 then 1235 gives INCORRECT, and then 5678 must be
            // confirmed with 5678.
            case INCORRECT:
                switch (launchType) {
                    case LAUNCH_SETTING_START:
                    case LAUNCH_SETTING_CONFIG:
                        type = Type.CONFIRM;
                        mPrevPwd = password;
                        break;

                    case LAUNCH_CHANGE_PASSWORD:
                        if (isConfirmed) {
                            type = Type.CONFIRM;
                            mPrevPwd = password;
                        } else {
                            // A wrong current password moves to INCORRECT, where setLayout counts
                            // it.
                            if (mSharedPref.isCorrectPassword(password)) {
                                isConfirmed = true;
                                type = Type.FIRST;
                            } else {
                                isConfirmed = false;
                                type = Type.INCORRECT;
                            }
                        }
                        break;
                    case LAUNCH_UNLOCK:
                        if (mSharedPref.isCorrectPassword(password)) {
                            mSharedPref.setPasswordConfirmed(true);

                            Intent data = new Intent();
                            setResult(RESULT_OK, data);
                            // finish() comes before startEventService, and the early return skips
                            // the layout redraw and digit reset.
                            finish();

                            TeamUPApplication.getInstance().startEventService();

                            return;
                        }
                        type = Type.INCORRECT;
                        break;
                }

                // Redraws for the new stage and clears the entered digits for the next entry.
                setLayout();
                passwordHelper.reset();
                break;
            case CONFIRM:
                // Only a match saves anything: app lock is turned on and the password stored
                // before the launch-specific completion runs.
                if (mPrevPwd == password) {
                    mSharedPref.setAppLock(true);
                    mSharedPref.setAppLockPassword(password);

                    switch (launchType) {
                        case LAUNCH_SETTING_START:
                            // Fingerprint is offered only when the hardware exists and a
                            // fingerprint is enrolled. Either answer then goes on to the same
                            // completion.
                            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                                showFingerprintDialog(this::completeStartSetPassword);
                            } else {
                                completeStartSetPassword();
                            }
                            break;
                        case LAUNCH_SETTING_CONFIG:
                            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                                // SETTING_CONFIG ends with the restart prompt instead of finishing
                                // directly.
                                showFingerprintDialog(this::showRestartDialog);
                            } else {
                                showRestartDialog();
                            }
                            break;
                        case LAUNCH_CHANGE_PASSWORD:
                            SnackbarEx.make(this, getString(R.string.complete_changed_password), Snackbar.LENGTH_SHORT).show();
                            finish();
                            break;
                    }
                } else {
                    type = Type.INCORRECT;
                    setLayout();
                    passwordHelper.reset();
                }
                break;
        }
    }

    /**
     * Marks the password confirmed, returns RESULT_OK with an empty intent, shows a confirmation
     * snackbar and closes.
     */
    private void completeStartSetPassword() {
        mSharedPref.setPasswordConfirmed(true);

        Intent data = new Intent();
        setResult(RESULT_OK, data);

        SnackbarEx.make(this, getString(R.string.complete_set_password), Snackbar.LENGTH_SHORT).show();

        finish();
    }

    /**
     * Asks whether to turn on fingerprint authentication, then runs nextAction. Only "yes"
     * switches the preference on; "no" leaves it unchanged.
     */
    private void showFingerprintDialog(Action nextAction) {
        // A one-element array lets the lambdas change a flag even though they can capture only
        // effectively final locals. The guard makes nextAction run once even if both a button
        // click and the dismiss listener fire.
        final boolean[] ran = {false};
        Action runOnce = () -> {
            if (!ran[0]) {
                ran[0] = true;
                nextAction.run();
            }
        };
        AlertDialogManager.with(this)
                .setTitle(R.string.ask_fingerprint_after_set_password)
                .setPositive(R.string.dialog_yes, view -> {
                    mSharedPref.setFingerprintAuthentication(true);

                    // Action.run declares Exception, which is why each call is wrapped in try; a
                    // failure is only printed.
                    try {
                        runOnce.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).setNegative(R.string.dialog_no, view -> {
            try {
                runOnce.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).setDismissListener(dialog -> {
            try {
                runOnce.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).setCanceledOnTouchOutside(false).show();
    }

    /**
     * Confirming closes all running activities and opens SplashActivity in a new task, with the
     * boolean extra PassCheckPassword set to true.
     */
    private void showRestartDialog() {
        AlertDialogManager.with(this)
                .setTitle(R.string.restart_app_for_secure)
                .setPositive(R.string.dialog_confirm, view -> {
                    TeamUPApplication.getInstance().finishAllRunningActivity();
                    final Intent mStartActivity = new Intent(getApplicationContext(), SplashActivity.class);
                    mStartActivity.putExtra("PassCheckPassword", true);
                    mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // The application context outlives the activities closed above, and starting
                    // an activity from it requires FLAG_ACTIVITY_NEW_TASK.
                    Context appContext = getApplicationContext();
                    appContext.startActivity(mStartActivity);
                }).setDismissListener(dialog -> {
            // Dismissing the dialog without confirming still closes all running activities.
            TeamUPApplication.getInstance().finishAllRunningActivity();
        }).setCanceledOnTouchOutside(false).show();
    }

    @OnClick({R.id.insert_pwd_btn_0, R.id.insert_pwd_btn_1, R.id.insert_pwd_btn_2, R.id.insert_pwd_btn_3, R.id.insert_pwd_btn_4,
        R.id.insert_pwd_btn_5, R.id.insert_pwd_btn_6, R.id.insert_pwd_btn_7, R.id.insert_pwd_btn_8, R.id.insert_pwd_btn_9})
    public void insertNumberIntoPassword(TextView v) {
        // The buttons are listed in digit order, so the list index is the digit: button7 gives 7.
        int digit = passwordButtons.indexOf(v);

        passwordHelper.insertDigit(digit);
    }

    @OnClick(R.id.insert_pwd_btn_back_space)
    public void deletePassword() {
        passwordHelper.removeDigit();
    }

    /**
     * Skipped when BuildConfigUtil.Company.isNH() is true. Otherwise it fetches app info off the
     * main thread and compares versionCode with mMinVersionCode on the main thread. For example,
     * installed 120 against a minimum of 125 shows the forced update prompt, while 125 or higher
     * does not.
     */
    private void checkForceUpdate() {

        if (BuildConfigUtil.Company.isNH()) {
            return;
        }

        disposables.add(checkCurrentAppVersion.execute(Unit.INSTANCE)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(appInfo -> {
                    // A null result shows nothing, and errors delivered to the error consumer are
                    // only printed.
                    if (appInfo != null) {
                        PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);

                        if (info.versionCode < appInfo.mMinVersionCode) {
                            showForceUpdateAlert();
                        }
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Update calls TeamUPApplication.executeForceUpdateApp, and cancel has no click handler of its
     * own.
     */
    private void showForceUpdateAlert() {
        AlertDialogManager.with(this)
                .setTitle(R.string.essential_update)
                .setNegative(R.string.dialog_cancel, null)
                .setPositive(R.string.update, view -> TeamUPApplication.executeForceUpdateApp())
                .setDismissListener(dialog -> {
                    //다이얼로그 끄면 어플종료
                    TeamUPApplication.finishAllActivities();
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Groups the ten digit buttons and the back-space button so they can be enabled together and
     * mapped back to digits.
     */
    private class PasswordButtons {
        private List<TextView> passwordButtons;
        private ImageView backSpace;

        public PasswordButtons() {
            // Copies the bound views at construction, so each re-bind needs a new PasswordButtons,
            // which init creates.
            passwordButtons = Arrays.asList(button0, button1, button2, button3, button4, button5, button6, button7, button8, button9);
            backSpace = buttonBackSpace;
        }

        private void setEnabled(boolean enabled) {
            for (TextView button : passwordButtons) {
                button.setEnabled(enabled);
            }

            backSpace.setEnabled(enabled);
        }

        private int indexOf(TextView button) {
            // Returns -1 for a view that is not in the list.
            return passwordButtons.indexOf(button);
        }
    }
}
