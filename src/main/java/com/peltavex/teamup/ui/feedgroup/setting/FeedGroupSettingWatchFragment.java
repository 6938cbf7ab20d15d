/*
 * Shows one toggle for the watchfeed flag of a feed group, reads the current value from the server
 * and flips it on tap. The "mode" argument picks the path. USER runs inside
 * FeedGroupSettingAlertActivity and uses getFeedGroup and setFeedGroup. ADMIN runs inside
 * FeedGroupSettingMainActivity, uses getFeedGroupSetting and updateFeedGroupSetting, and registers
 * itself as that activity's fragment indicator. mWatch mirrors the server value and changes only
 * after a request succeeds. Every request goes into one CompositeDisposable, which onDestroyView
 * clears.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.request.UpdateFeedGroupSettingRequest;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FeedGroupSettingWatchFragment extends Fragment implements View.OnClickListener, MainViewActivity.FragmentIndicator {
    private static final String TAG = FeedGroupSettingWatchFragment.class.getSimpleName();

    /**
     * Values of the "mode" argument; they select which host activity is cast to and which server
     * calls are made.
     */
    public static final int ADMIN = 1;
    public static final int USER = 0;

    /**
     * -1 marks a group id that has not been read; onClick does nothing while this value is held.
     */
    private long feedGroup = -1;
    /**
     * Last known watchfeed value, 1 for on and 0 for off; the image's selected state follows it.
     */
    private int mWatch = 0;
    private int mode = USER;

    private LinearLayout vWatchBtn;

    private ImageView vWatchImg;

    private TextView vSubText;

    private MyProgressDialog mProgress;

    private ActionBar mActionBar;

    private RestApi restApi = RestApi.getInstance();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps feedGroup, mode and mWatch across a configuration change
        // instead of re-creating the fragment.
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.timeline_setting_watch_layout, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here, once the view exists. The "FeedGroup" and "mode" values come
        // from the arguments, so the fragment must be created with both set.
        vWatchImg = getView().findViewById(R.id.timeline_setting_watch_btn);
        vWatchImg.setImageTintList(AppCompatResources.getColorStateList(vWatchImg.getContext(), R.color.selector_toggle_button));
        vWatchBtn = getView().findViewById(R.id.timeline_setting_watch_click_layout);
        vSubText = getView().findViewById(R.id.timeline_setting_watch_sub_text);

        feedGroup = getArguments().getLong("FeedGroup");

        mProgress = new MyProgressDialog(getActivity());
        // The dialog stays up until the load below ends; doFinally dismisses it on success and on
        // error alike.
        mProgress.show("", getString(R.string.please_wait));


        mode = getArguments().getInt("mode");
        if(mode == USER) {
            // The host is cast to a concrete activity type for each mode, so in USER mode this
            // fragment only works inside FeedGroupSettingAlertActivity, and in ADMIN mode only
            // inside FeedGroupSettingMainActivity.
            mActionBar = ((FeedGroupSettingAlertActivity)getActivity()).getSupportActionBar();
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setTitle(getString(R.string.setting_watch));

            vSubText.setVisibility(View.GONE);


            Disposable disposable = restApi.getFeedGroup(feedGroup).compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .doFinally(() -> {
                        mProgress.dismiss();
                    })
                    .subscribe(result -> {
                        // The button is enabled and given its listener only once the current value
                        // has arrived, so a tap cannot toggle from an unknown state.
                        vWatchImg.setSelected( result.watchfeed == 1 );
                        mWatch = result.watchfeed;
                        vWatchBtn.setEnabled(true);
                        vWatchBtn.setOnClickListener(this);
                    }, throwable -> {
                        throwable.printStackTrace();
                        SnackbarEx.make((AppCompatActivity)requireActivity(), getString(R.string.occur_error), Snackbar.LENGTH_SHORT).show();
                    });

            compositeDisposable.add(disposable);
        }
        else {
            mActionBar = ((FeedGroupSettingMainActivity)getActivity()).getSupportActionBar();
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setTitle(getString(R.string.setting_watch));
            vSubText.setVisibility(View.VISIBLE);

            // ADMIN mode reads the group's settings instead; its error handler only prints the
            // stack trace and shows no message.
            Disposable disposable = restApi.getFeedGroupSetting(feedGroup)
                    .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                    .doFinally(() -> {
                        mProgress.dismiss();
                    })
                    .subscribe(result -> {
                        vWatchImg.setSelected( result.watchfeed == 1);
                        mWatch = result.watchfeed;
                        vWatchBtn.setEnabled(true);
                        vWatchBtn.setOnClickListener(this);
                    }, Throwable::printStackTrace);

            compositeDisposable.add(disposable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with the host on every resume; removal happens in onDestroyView rather than in
        // onPause.
        if(mode == ADMIN) {
            ((FeedGroupSettingMainActivity) getActivity()).setOnFragmentIndicator(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Stops a tap before the group id is known.
        if( feedGroup == -1  ) return;

        // Each tap creates a new dialog, and both result handlers below dismiss it.
        mProgress = new MyProgressDialog(getActivity());
        mProgress.show("", getString(R.string.please_wait));

        if(mode == USER) {
            // Turning on sends 1, while turning off sends 0. The other three
            // arguments are always null.
            Disposable disposable = restApi.setFeedGroup(feedGroup
                    , mWatch == 0 ? 1 : 0
                    , null
                    , null
                    , null).compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {
                                // The local flag flips only after the server accepts the change.
                                // With mWatch at 0 the request sends 1, and on success mWatch
                                // becomes 1 and the image is selected. On error mWatch keeps its
                                // old value.
                                mWatch = mWatch == 0 ? 1 : 0;
                                vWatchImg.setSelected(mWatch == 1);
                                mProgress.dismiss();
                            }
                            , throwable -> {
                                mProgress.dismiss();
                                throwable.printStackTrace();
                                SnackbarEx.make((AppCompatActivity)requireActivity(), getString(R.string.occur_error), Snackbar.LENGTH_SHORT).show();
                            });

            compositeDisposable.add(disposable);
        }
        else {
            UpdateFeedGroupSettingRequest updateFeedGroupSettingRequest;
            // Only the third field carries a value, the new watchfeed: 1 when mWatch is 0,
            // otherwise 0. Every other field is null.
            updateFeedGroupSettingRequest = new UpdateFeedGroupSettingRequest(null, null, mWatch == 0 ? 1 : 0, null, null, null, null, null, null, null, null, null, null, null, null);


            Disposable disposable = restApi.updateFeedGroupSetting(feedGroup, updateFeedGroupSettingRequest)
                    .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                    .subscribe(() -> {
                        mWatch = mWatch == 0 ? 1 : 0;
                        vWatchImg.setSelected(mWatch == 1);
                        mProgress.dismiss();
                    }, throwable -> {
                        throwable.printStackTrace();
                        mProgress.dismiss();
                        SnackbarEx.make((AppCompatActivity)requireActivity(), getString(R.string.occur_error), Snackbar.LENGTH_SHORT).show();
                    });

            compositeDisposable.add(disposable);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if( mode == ADMIN ) {
            ((FeedGroupSettingMainActivity) getActivity()).removeFragmentIndicator(this);
        }
        // Clearing disposes pending requests so their callbacks do not touch views or the dialog
        // after the view is gone. The dialog is then dismissed if it is still showing.
        compositeDisposable.clear();
        if( mProgress != null && mProgress.isShowing() ) mProgress.dismiss();
    }

    @Override
    public boolean onBack() {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menu) {
        return onOptionsItemSelected(menu);
    }
}
