/*
 * Handles leaving a feed group. Tapping the exit view asks the server for the exit condition and
 * picks a dialog from it; confirming calls the exit API, and success notifies the user, closes
 * related screens and ends the host activity. mExitCondition is written by the condition request
 * and read by the exit success handler, so exitFeedGroup depends on proceedExit having completed
 * first. The host must be FeedGroupSettingMainActivity, which this fragment registers with as its
 * FragmentIndicator for back and menu handling. The condition request lives in compositeDisposable
 * and is cleared with the view, while the exit request is held apart until the fragment itself is
 * destroyed.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.EventsDispatcher;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupExitCondition;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class FeedGroupSettingExitFragment extends Fragment
        implements MainViewActivity.FragmentIndicator,
        View.OnClickListener {

    private static final String TAG = FeedGroupSettingExitFragment.class.getSimpleName();

    private RestApi restApi;
    /**
     * Process-wide dispatcher used to broadcast the detach event after a successful exit.
     */
    private EventsDispatcher eventsDispatcher = EventsDispatcher.Companion.getInstance();
    /**
     * Cleared in onDestroyView, so a condition request still in flight stops when the view goes
     * away.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Kept outside compositeDisposable so that tearing down the view does not cancel an exit that
     * has already been confirmed.
     */
    private Disposable exitDisposable;

    private ActionBar mActionBar;
    private FeedGroupExitCondition mExitCondition;
    private TextView   vExit;

    /**
     * Package-private and read by the dialog click handlers and the exit success handler; it is
     * set only in onCreate.
     */
    FeedGroupInfo mFeedGroupInfo;
    private MyProgressDialog mProgress;

    /**
     * Created in the constructor so they exist before any lifecycle callback, and they survive
     * view recreation because the instance is retained.
     */
    public FeedGroupSettingExitFragment() {
        restApi = RestApi.getInstance();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry "FeedGroupInfo"; without it the later groupname and feedgroup
        // reads fail.
        mFeedGroupInfo = getArguments().getParcelable("FeedGroupInfo");
        setHasOptionsMenu(true);
        // Retaining the instance means onDestroy does not run on a configuration change, so
        // exitDisposable and the fields outlive the view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_exit_group, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up here rather than in onCreateView, after getView() has returned the inflated
        // layout.
        vExit = (TextView) getView().findViewById(R.id.setting_exit_group_exitBtnLayout);
        vExit.setOnClickListener(this);

        // The cast fails if the fragment is hosted by any other activity.
        mActionBar = ((FeedGroupSettingMainActivity) getActivity()).getSupportActionBar();
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setTitle(getString(R.string.exit_board));
        // In the isNH build the group name subtitle is coloured with a span from index 0 to its
        // length, so the whole name is covered; other builds set plain text.
        if(BuildConfigUtil.Company.isNH()){
            Spannable subTitle = new SpannableString(mFeedGroupInfo.groupname);
            subTitle.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color._00B050)), 0, subTitle.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mActionBar.setSubtitle(subTitle);
        }else{
            mActionBar.setSubtitle(mFeedGroupInfo.groupname);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers registration to a later main-thread message, after the current resume
        // work has finished.
        new Handler().post(() -> {
            FeedGroupSettingMainActivity activity = (FeedGroupSettingMainActivity) getActivity();
            activity.setOnFragmentIndicator(this);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId(); // 메뉴버튼이 어떤것이 선택되었는지 ID 값을 받아 온다.
        switch (id) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters itself and returns true. The host's use of that value is not visible here.
     */
    @Override
    public boolean onBack() {
        FeedGroupSettingMainActivity activity = (FeedGroupSettingMainActivity) getActivity();
        activity.removeFragmentIndicator(this);

        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menu) {

        // Menu events forwarded by the host go to the same handling as the fragment's own options
        // menu.
        return onOptionsItemSelected(menu);
    }

    @Override
    public void onDestroy() {
        // The retained instance keeps the exit request across a new view; it ends with the
        // fragment, so its callback cannot reach a detached fragment.
        if (exitDisposable != null) {
            exitDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        compositeDisposable.clear();
        // A dialog left showing would outlive the view that owns it, so it is dismissed here.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    /**
     * Relies on mExitCondition from proceedExit; calling it before that request succeeds makes the
     * success handler dereference null.
     */
    final void exitFeedGroup(long feedGroupId) {
        mProgress = new MyProgressDialog(getActivity());
        mProgress.show("", getString(R.string.please_wait));
        // doFinally reads the mProgress field when it runs, so it dismisses whichever dialog is
        // stored there at that moment, after both success and error.
        exitDisposable = restApi.exitFeedGroup(feedGroupId)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .doFinally(() -> mProgress.dismiss())
                .subscribe(() -> {
                    // The same removeGroup flag that chose the dialog chooses the message, so
                    // deleting the group and simply leaving show different text.
                    if (mExitCondition.getRemoveGroup() == 1) {
                        SnackbarEx.make((AppCompatActivity) requireActivity(),
                                getString(R.string.complete_delete_board), Snackbar.LENGTH_SHORT).show();
                    } else {
                        SnackbarEx.make((AppCompatActivity) requireActivity(),
                                getString(R.string.complete_process), Snackbar.LENGTH_SHORT).show();
                    }

                    // Records the feed group id in shared preferences so other screens can learn
                    // this board was removed.
                    EstSharedPreference.getInstance().setDeleteBoardSeq(mFeedGroupInfo.feedgroup);

                    // Closes these activities through static references only when they are set, so
                    // that no screen of the left group stays open.
                    if (FeedActivity.me != null) {
                        FeedActivity.me.finish();
                    }

                    if (TimeLineGroupMainActivity.me != null) {
                        TimeLineGroupMainActivity.me.finish();
                    }

                    // Carries both team and feedgroup ids, so listeners can drop the group from
                    // their data.
                    eventsDispatcher.dispatch(EventInfo.createFeedGroupDetach(mFeedGroupInfo.team, mFeedGroupInfo.feedgroup));
                    getActivity().finish();
                }, Throwable::printStackTrace);
    }

    @Override
    public void onClick(View view) {
        proceedExit();
    }

    /**
     * Each tap builds a new progress dialog and replaces the previous one in mProgress.
     */
    private void proceedExit() {

        mProgress = new MyProgressDialog(getActivity());
        mProgress.show("", getString(R.string.please_wait));

        // Errors are only printed, so a failed request just dismisses the progress dialog with no
        // message.
        Disposable disposable = restApi.getFeedGroupExitCondition(mFeedGroupInfo.feedgroup)
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .doFinally(() -> mProgress.dismiss())
                .subscribe((FeedGroupExitCondition feedGroupExitCondition) -> {

                    mExitCondition = feedGroupExitCondition;
                    
                    // The checks run in order and the first match wins. For example, removeGroup 1
                    // together with needAdmin 1 still shows the exit-and-delete confirmation.
                    if(mExitCondition.getRemoveGroup() == 1) {

                        AlertDialogManager.with(getActivity())
                                .setTitle(R.string.dialog_group_exit_and_delete)
                                .setPositive(android.R.string.yes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        exitFeedGroup(mFeedGroupInfo.feedgroup);
                                    }
                                })
                                .setNegative(android.R.string.no, null).show();

                    } else if (mExitCondition.getNeedAdmin() == 1) {

                        // This dialog only informs: it has no positive action, so the exit is
                        // never called from this branch.
                        AlertDialogManager.with(getActivity())
                                .setTitle(R.string.dialog_group_exit_designate_new_admin)
                                .setPositive(android.R.string.yes, null).show();

                    } else if (mExitCondition.getMemberType() == 2) {

                        // memberType 2 asks the user to give up the admin role before exiting.
                        AlertDialogManager.with(getActivity())
                                .setTitle(R.string.dialog_group_exit_admin_giveup)
                                .setPositive(android.R.string.yes, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        exitFeedGroup(mFeedGroupInfo.feedgroup);
                                    }
                                })
                                .setNegative(android.R.string.no, null)
                                .show();

                    } else {

                        // freeze 1 shows an information dialog without buttons, so a frozen group
                        // cannot be left from here.
                        if (mFeedGroupInfo.freeze == 1) {
                            AlertDialogManager.with(getActivity())
                                    .setTitle(R.string.exit_funit_feed_group_title)
                                    .setContent(R.string.exit_funit_feed_group_detail)
                                    .show();
                        } else {
                            AlertDialogManager.with(getActivity())
                                    .setTitle(R.string.dialog_group_exit)
                                    .setPositive(android.R.string.yes, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            exitFeedGroup(mFeedGroupInfo.feedgroup);
                                        }
                                    })
                                    .setNegative(android.R.string.no, null).show();
                        }
                    }
                }, Throwable::printStackTrace);
        // Added to the composite so that onDestroyView can cancel the request.
        compositeDisposable.add(disposable);

    }
}
