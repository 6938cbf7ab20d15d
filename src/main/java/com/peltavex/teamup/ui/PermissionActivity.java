/*
 * Shows the permission screen and hides the phone-permission section when it is not needed. The OK
 * button asks for external storage permission, then for notification permission on Android 13 and
 * later, and opens the main screen with this activity's extras. Back presses feed a subject whose
 * subscription lives from onResume to onPause, and a second press within two seconds finishes the
 * activity. Permission requests are held in a composite disposable that onDestroy clears.
 */
package com.peltavex.teamup.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.SnackbarEx;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * @BindView: ButterKnife의 기능. findViewById를 쓰지 않고 뷰를 바인딩함
 */
public class PermissionActivity extends Hilt_PermissionActivity {

    /**
     * Window, in milliseconds, within which a second back press closes the screen.
     */
    static final private int EXIT_TIMEOUT = 2000;

    @BindView(R.id.phone_permission_layout)
    LinearLayout phonePermissionLayout;

    /**
     * Filled by PermissionActivity_MembersInjector, and it must be set before onClickOk runs.
     */
    @Inject
    CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;

    /**
     * Never completed, so the chain subscribed in each onResume keeps listening to it.
     */
    private PublishSubject<Boolean> backButtonClickSource = PublishSubject.create();
    /**
     * Created in onResume and disposed in onPause, so presses made while paused are not timed.
     */
    private Disposable backDisposable;

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {    // PermissionActivity가 실행 되었을 때

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        ButterKnife.bind(this);

        if (!PermissionUtils.phonePermissionRequired(this)) {
            phonePermissionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // A burst of presses within 100 ms counts once and shows the exit hint. timeInterval then
        // gives the gap since the previous counted press, and skip(1) drops the first gap because
        // it runs from subscription. Example: presses at 0 and 1500 ms emit at 100 and 1600, the
        // gap is 1500 < 2000, so finish() runs; a second press at 2500 ms instead gives a gap of
        // 2500, which is filtered out.
        backDisposable = backButtonClickSource.debounce(EXIT_TIMEOUT / 20, TimeUnit.MILLISECONDS)   // 2000 / 20 = 100
                .observeOn(AndroidSchedulers.mainThread())  // 메인 스레드에서 작업 수행
                .doOnNext(aBoolean -> SnackbarEx.make(this, R.string.finish_app, Snackbar.LENGTH_SHORT).show()).timeInterval(TimeUnit.MILLISECONDS)
                .skip(1)
                .filter(booleanTimed -> booleanTimed.time() < EXIT_TIMEOUT)
                .subscribe(b -> finish());
    }

    @OnClick(R.id.btn_permission_ok)    // 확인을 눌렀을 때
    void onClickOk() {

        // Set before the permission result arrives, so it is stored whether or not access is
        // granted.
        EstSharedPreference.getInstance().setFirstLogin(false);

        Disposable requestPermission = checkAndRequestExternalStoragePermission.execute(this)
                .subscribe(granted -> {

                    if (granted) {

                        checkPostNotificationPermission();
                    }

                }, Throwable::printStackTrace);

        // Kept so that onDestroy can dispose a request that is still pending.
        compositeDisposable.add(requestPermission);
    }

    private void checkPostNotificationPermission() {

        // Notification permission is only requested at runtime on API 33 and above; older versions
        // go straight to the main screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (PermissionUtils.hasPermission(this, Manifest.permission.POST_NOTIFICATIONS)) {

                startMainViewActivity();

            } else {

                Disposable request = new RxPermissions(this).request(Manifest.permission.POST_NOTIFICATIONS)
                        .subscribe(granted -> {

                            if (granted) {

                                startMainViewActivity();
                            }
                        }, Throwable::printStackTrace);

                compositeDisposable.add(request);
            }
        } else {

            startMainViewActivity();
        }
    }

    private void startMainViewActivity() {

        Intent intent = new Intent(PermissionActivity.this, MainViewActivity.class);

        // Copies every extra this activity was started with onto the intent for MainViewActivity.
        if (getIntent().getExtras() != null) {

            intent.putExtras(getIntent().getExtras());
        }

        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Does not call super, so back never closes the screen directly; only the chain set up in
        // onResume can finish it.
        backButtonClickSource.onNext(true);
    }

    @Override
    protected void onPause() {

        super.onPause();

        if (backDisposable != null) {

            backDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {

        // Disposes pending requests so their callbacks cannot open MainViewActivity after
        // destruction.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
