/*
 * Shows one feed group's settings as lists of radio choices and saves each tap to the server. The
 * mode argument picks one of four screens: the user's own push alerts, who may write, who may
 * delete, and the group's alert policy. onActivityCreated fetches the settings through RestApi,
 * and the matching callback copies them into fields and fills a SeparatedListAdapter with sections
 * of TimeLineSettingAlertAdapter, each tagged with a group type. A tap changes the field for that
 * group at once, keeps the prior values and sends a request; a failure puts the prior values back.
 * The isLoading flag blocks taps and greys the rows until the request ends.
 */
package com.peltavex.teamup.ui.feedgroup.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.RestApi;
import com.peltavex.teamup.api.retrofit.request.UpdateFeedGroupSettingRequest;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.SeparatedListAdapter;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class FeedGroupSettingPushAlertFragment extends Fragment implements MainViewActivity.FragmentIndicator {
    /**
     * Group tags stored on each row view under R.id.type. The click listener reads the tag back to
     * decide which field and which request a tap belongs to, and getView uses it to pick the field
     * that marks the selected radio.
     */
    private static final int ALERT_GROUP_TYPE_FEED = 1;
    private static final int ALERT_GROUP_TYPE_REPLY = 2;
    private static final int ALERT_GROUP_TYPE_ADMIN_WRITE_FEED = 3;
    private static final int ALERT_GROUP_TYPE_ADMIN_WRITE_REPLY = 4;
    private static final int ALERT_GROUP_TYPE_ADMIN_DELETE_FEED = 5;
    private static final int ALERT_GROUP_TYPE_ADMIN_DELETE_REPLY = 6;
    private static final int ALERT_GROUP_TYPE_ADMIN_NOTIFY_GROUP = 7;
    private static final int ALERT_GROUP_TYPE_ADMIN_NOTIFY_FEED = 8;
    private static final int ALERT_GROUP_TYPE_ADMIN_NOTIFY_REPLY = 9;

    /**
     * Values sent to and read from the server. The write and delete screens pair "all members"
     * with ENABLE (1) and "admin only" with DISABLE_MEMBER (2). The group alert screen pairs
     * "admin only" with 2 and "members may set" with ENABLE_MEMBER (1).
     */
    private static final int ENABLE_MEMBER = 1;
    private static final int DISABLE_MEMBER = 2;
    private static final int ENABLE = 1;
    private static final int DISABLE = 0;
    private static final int REPLY_ALERT_ON = 1;
    private static final int REPLY_ALERT_OFF = 0;

    /**
     * Current values shown as selected. They start as ENABLE and are replaced by the fetch
     * callbacks. A tap changes them before the server answers, so the list shows the new choice at
     * once.
     */
    private int alertType = ENABLE;
    private int alertFeed = ENABLE;
    private int alertReply = ENABLE;
    private int admin_write = ENABLE;
    private int admin_remove = ENABLE;
    private int admin_replyWrite = ENABLE;
    private int admin_replyRemove = ENABLE;

    /**
     * Snapshot taken just before a tap changes a value. The error handlers copy it back so the
     * radios return to their state before the failed request.
     */
    private int oldType, oldFeed, oldReply;
    private int old_admin_write, old_admin_remove, old_admin_replyWrite, old_admin_replyRemove;
    /**
     * True from a tap until its request succeeds or fails. While set, further taps are ignored and
     * item titles are drawn disabled, so only one update is in flight at a time.
     */
    private Boolean isLoading = false;

    private ListView listView;
    private SeparatedListAdapter adapter;
    private ActionBar mActionBar;
    private FeedGroupInfo mFeedGroupInfo;
    /**
     * Set from the group's freeze field (freeze == 1). On the delete screen it makes rows
     * unclickable and greys the selected radio.
     */
    private boolean fUnitEnabled = false;

    private RestApi restApi = RestApi.getInstance();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Grey used to tint the selected radio when the delete screen is locked by the freeze flag.
     */
    @BindColor(R.color._A5A5A5)
    int A5A5A5;
    @BindDrawable(R.drawable.setting_radio_off)
    Drawable radioOff;
    @BindDrawable(R.drawable.setting_radio_on)
    Drawable radioOn;

    /**
     * Screen modes read from the "mode" argument. MODE_USER_NOTIFY is hosted by
     * FeedGroupSettingAlertActivity; the other three are hosted by FeedGroupSettingMainActivity,
     * and the casts below fail if the host does not match.
     */
    public static final int MODE_USER_NOTIFY = 0;
    public static final int MODE_GROUP_WRITE = 1;
    public static final int MODE_GROUP_REMOVE = 2;
    public static final int MODE_GROUP_NOTIFY = 3;

    private int mode = MODE_USER_NOTIFY;

    /**
     * The retained instance keeps every field, including the current values and the disposables,
     * across configuration changes; only the view is rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    /**
     * Inflates the list layout and binds the ButterKnife color and drawables, which getView needs
     * before any row is drawn.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timeline_setting_main_layout, container,false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads the arguments, sets up the action bar for the mode and starts the fetch. The arguments
     * must hold a "FeedGroupInfo" parcelable, because its feedgroup id and groupname are used with
     * no null check.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is attached before any data arrives; until setAdapter runs in a callback,
        // the list has no rows to click.
        listView = getView().findViewById(com.peltavex.teamup.hshi.R.id.timeline_setting_listView);
        listView.setOnItemClickListener(listViewClickListener);
        mFeedGroupInfo = getArguments().getParcelable("FeedGroupInfo");
        mode = getArguments().getInt("mode", MODE_USER_NOTIFY);

        // A fresh adapter is made for each new view, so the sections a callback adds never pile up
        // on top of sections from an earlier view.
        adapter = new SeparatedListAdapter(getActivity());
        Disposable disposable;
        switch (mode)
        {
            case MODE_USER_NOTIFY:
                // The user screen reads the group itself (getFeedGroup), which carries this user's
                // alert choices.
                mActionBar = ((FeedGroupSettingAlertActivity) getActivity()).getSupportActionBar();
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setTitle(getString(R.string.setting_push_alert));

                disposable = restApi.getFeedGroup(mFeedGroupInfo.feedgroup)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(this::onGetFeedGroup, throwable -> {
                            throwable.printStackTrace();
                            onGetErrorResponse();
                        });
                compositeDisposable.add(disposable);
                break;

            case MODE_GROUP_WRITE:
                mActionBar = ((FeedGroupSettingMainActivity) getActivity()).getSupportActionBar();
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setTitle(getString(R.string.setting_write_authorization));

                // The write and delete screens read the group's shared setting
                // (getFeedGroupSetting) and handle it in onGetFeedGroupAdminSetting, which reads
                // the permission fields.
                disposable = restApi.getFeedGroupSetting(mFeedGroupInfo.feedgroup)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(this::onGetFeedGroupAdminSetting, throwable -> {
                            throwable.printStackTrace();
                            onGetErrorResponse();
                        });
                compositeDisposable.add(disposable);
                break;

            case MODE_GROUP_REMOVE:
                mActionBar = ((FeedGroupSettingMainActivity) getActivity()).getSupportActionBar();
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setTitle(getString(R.string.setting_delete_authorization));

                disposable = restApi.getFeedGroupSetting(mFeedGroupInfo.feedgroup)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(this::onGetFeedGroupAdminSetting, throwable -> {
                            throwable.printStackTrace();
                            onGetErrorResponse();
                        });
                compositeDisposable.add(disposable);
                break;

            case MODE_GROUP_NOTIFY:
                mActionBar = ((FeedGroupSettingMainActivity) getActivity()).getSupportActionBar();
                mActionBar.setDisplayHomeAsUpEnabled(true);
                mActionBar.setTitle(getString(R.string.setting_board_alert));

                // The group alert screen fetches the shared setting but hands it to
                // onGetFeedGroup, because it needs the alerttype, alertfeed and alertreply fields.
                disposable = restApi.getFeedGroupSetting(mFeedGroupInfo.feedgroup)
                        .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                        .subscribe(this::onGetFeedGroup, throwable -> {
                            throwable.printStackTrace();
                            onGetErrorResponse();
                        });
                compositeDisposable.add(disposable);
                break;
        }
        // Runs for every mode; a mode value outside the four cases leaves mActionBar unset, and
        // this call would then fail.
        mActionBar.setSubtitle(mFeedGroupInfo.groupname);
    }

    /**
     * The three admin screens register this fragment with FeedGroupSettingMainActivity so the
     * activity can route back presses and menu selections here; onBack undoes the registration.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mode != MODE_USER_NOTIFY)
            ((FeedGroupSettingMainActivity) getActivity()).setOnFragmentIndicator(this);
    }

    /**
     * Also clears on full destruction, which covers any request started after the last
     * onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instance outlives the view, so requests tied to the old view are dropped here. The
        // settings are fetched again when the view is rebuilt.
        compositeDisposable.clear();
        isLoading = false;
    }

    /**
     * Unregisters from the host on back and returns true for every mode.
     */
    @Override
    public boolean onBack() {
        if(mode != MODE_USER_NOTIFY)
            ((FeedGroupSettingMainActivity) getActivity()).removeFragmentIndicator(this);
        return true;
    }

    /**
     * Handles no menu items; returning false leaves them to the caller.
     */
    @Override
    public boolean onMenuItemSelected(MenuItem menu) {
        return false;
    }

    /**
     * Copies the three alert fields from the response, then adds the sections for the current
     * mode. The write and delete modes never reach this method from the fetch, so their cases add
     * nothing.
     */
    private void onGetFeedGroup(FeedGroupInfo feedGroupInfo) {
        alertType = feedGroupInfo.alerttype;
        alertFeed = feedGroupInfo.alertfeed;
        alertReply = feedGroupInfo.alertreply;

        switch (mode)
        {
            case MODE_USER_NOTIFY:
                // Each list holds (label, value) pairs; the value is compared with a field in
                // getView and sent to the server on a tap.
                ArrayList<Pair<String, Integer>> alertFeedGroup = new ArrayList<>();
                alertFeedGroup.add(new Pair<>(getString(R.string.alert_enable), ENABLE));
                alertFeedGroup.add(new Pair<>(getString(R.string.alert_disable), DISABLE));
                ArrayList<Pair<String, Integer>> replyAllowGroup = new ArrayList<>();
                replyAllowGroup.add(new Pair<>(getString(R.string.all_reply_allow), REPLY_ALERT_ON));
                replyAllowGroup.add(new Pair<>(getString(R.string.all_not_allow), REPLY_ALERT_OFF));

                TimeLineSettingAlertAdapter feedAlertAdapter = new TimeLineSettingAlertAdapter(getActivity(), alertFeedGroup, ALERT_GROUP_TYPE_FEED);
                TimeLineSettingAlertAdapter replyAlertAdapter = new TimeLineSettingAlertAdapter(getActivity(), replyAllowGroup, ALERT_GROUP_TYPE_REPLY);

                adapter.addSection(getString(R.string.new_feed_push_alert), feedAlertAdapter);
                adapter.addSection(getString(R.string.new_reply_push_alert), replyAlertAdapter);
                break;

            case MODE_GROUP_WRITE:
                break;

            case MODE_GROUP_REMOVE:
                break;

            case MODE_GROUP_NOTIFY:
                // First section: who controls the alerts. Choosing "admin only" stores 2 in
                // alertType, which on the user screen disables every row through the click guard
                // and isEnabled.
                ArrayList<Pair<String, Integer>> notifyAdmin = new ArrayList<>();
                notifyAdmin.add(new Pair<>(getString(R.string.only_admin_setting), DISABLE_MEMBER));
                notifyAdmin.add(new Pair<>(getString(R.string.allow_member_setting), ENABLE_MEMBER));

                TimeLineSettingAlertAdapter groupAlertAdapter = new TimeLineSettingAlertAdapter(getActivity(), notifyAdmin, ALERT_GROUP_TYPE_ADMIN_NOTIFY_GROUP);
                adapter.addSection(getString(R.string.setting_alert), groupAlertAdapter);

                ArrayList<Pair<String, Integer>> newFeedAlert = new ArrayList<>();
                newFeedAlert.add(new Pair<>(getString(R.string.alert_enable), ENABLE));
                newFeedAlert.add(new Pair<>(getString(R.string.alert_disable), DISABLE));

                TimeLineSettingAlertAdapter adminFeedAlertAdapter = new TimeLineSettingAlertAdapter(getActivity(), newFeedAlert, ALERT_GROUP_TYPE_ADMIN_NOTIFY_FEED);
                adapter.addSection(getString(R.string.new_feed_push_alert), adminFeedAlertAdapter);

                ArrayList<Pair<String, Integer>> newReplyAlert = new ArrayList<>();
                newReplyAlert.add(new Pair<>(getString(R.string.all_reply_allow), REPLY_ALERT_ON));
                newReplyAlert.add(new Pair<>(getString(R.string.all_not_allow), REPLY_ALERT_OFF));

                TimeLineSettingAlertAdapter adminReplyAlertAdapter = new TimeLineSettingAlertAdapter(getActivity(), newReplyAlert, ALERT_GROUP_TYPE_ADMIN_NOTIFY_REPLY);
                adapter.addSection(getString(R.string.new_reply_push_alert), adminReplyAlertAdapter);
                break;
        }
        // Setting the adapter here, after the sections are added, is what makes the rows appear;
        // on error the list stays empty and only a snackbar is shown.
        listView.setAdapter(adapter);
    }

    /**
     * Copies the four permission fields and the freeze flag, then adds the write or delete
     * sections. alertType is not set here, so it keeps whatever value it already holds.
     */
    private void onGetFeedGroupAdminSetting(FeedGroupInfo feedGroupInfo) {
        admin_write = feedGroupInfo.write;
        admin_remove = feedGroupInfo.remove;
        admin_replyWrite = feedGroupInfo.replywrite;
        admin_replyRemove = feedGroupInfo.replyremove;
        fUnitEnabled = (feedGroupInfo.freeze == 1);
        switch (mode)
        {
            case MODE_GROUP_WRITE:
                ArrayList<Pair<String, Integer>> feedWrite = new ArrayList<>();
                feedWrite.add(new Pair<>(getString(R.string.allow_all_member_write), ENABLE));
                // Both the feed and reply write lists offer value 1 for all members and 2 for
                // admin only.
                feedWrite.add(new Pair<>(getString(R.string.only_admin_write), DISABLE_MEMBER));

                ArrayList<Pair<String, Integer>> replyWrite = new ArrayList<>();
                replyWrite.add(new Pair<>(getString(R.string.allow_all_member_write), ENABLE));
                replyWrite.add(new Pair<>(getString(R.string.only_admin_write), DISABLE_MEMBER));

                TimeLineSettingAlertAdapter feedWriteAdapter = new TimeLineSettingAlertAdapter(getActivity(), feedWrite, ALERT_GROUP_TYPE_ADMIN_WRITE_FEED);
                TimeLineSettingAlertAdapter replyWriteAdapter = new TimeLineSettingAlertAdapter(getActivity(), replyWrite, ALERT_GROUP_TYPE_ADMIN_WRITE_REPLY);

                adapter.addSection(getString(R.string.write_feed_authorization), feedWriteAdapter);
                adapter.addSection(getString(R.string.write_reply_authorization), replyWriteAdapter);
                break;

            case MODE_GROUP_REMOVE:
                ArrayList<Pair<String, Integer>> feedRemove = new ArrayList<>();
                feedRemove.add(new Pair<>(getString(R.string.all_member_can_delete_own_feed), ENABLE));
                feedRemove.add(new Pair<>(getString(R.string.only_admin_delete), DISABLE_MEMBER));

                ArrayList<Pair<String, Integer>> replyRemove = new ArrayList<>();
                replyRemove.add(new Pair<>(getString(R.string.all_member_can_delete_own_reply), ENABLE));
                replyRemove.add(new Pair<>(getString(R.string.only_admin_delete), DISABLE_MEMBER));

                TimeLineSettingAlertAdapter feedRemoveAdapter = new TimeLineSettingAlertAdapter(getActivity(), feedRemove, ALERT_GROUP_TYPE_ADMIN_DELETE_FEED);
                TimeLineSettingAlertAdapter replyRemoveAdapter = new TimeLineSettingAlertAdapter(getActivity(), replyRemove, ALERT_GROUP_TYPE_ADMIN_DELETE_REPLY);

                adapter.addSection(getString(R.string.delete_feed_authorization), feedRemoveAdapter);
                adapter.addSection(getString(R.string.delete_reply_authorization), replyRemoveAdapter);
                break;
        }
        listView.setAdapter(adapter);
    }

    /**
     * Saves the user's own feed and reply alerts. A negative argument is sent as null, so that
     * field is left out of the request: setFeedGroup(id, 0, -1) sends feedAlert 0 and replyAlert
     * null.
     */
    private void setFeedGroup(long feedGroupId, int feedAlert, int replyAlert) {
        Disposable disposable = restApi.setFeedGroup(feedGroupId, null, feedAlert > -1 ? feedAlert : null, replyAlert > -1 ? replyAlert : null, null)
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> {
                    isLoading = false;
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    // Rolls the fields back to the snapshot, redraws so the radios show the old
                    // choice, and shows an error dialog.
                    alertFeed = oldFeed;
                    alertReply = oldReply;
                    alertType = oldType;

                    isLoading = false;
                    adapter.notifyDataSetChanged();
                    AlertDialogManager.with(getActivity()).setTitle(R.string.occur_error).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Sends the group alert policy together with the feed and reply alerts in one
     * UpdateFeedGroupSettingRequest; the other request fields are null.
     */
    private void updateFeedGroupAlertSetting(long feedGroupId, int alertType, int feedAlert, int replyAlert) {
        Disposable disposable = restApi.updateFeedGroupSetting(feedGroupId, new UpdateFeedGroupSettingRequest(null, null, null,
                alertType, feedAlert, replyAlert, null, null, null,
                null, null, null, null, null, null))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> {
                    isLoading = false;
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                    alertFeed = oldFeed;
                    alertReply = oldReply;
                    // The parameter named alertType hides the field, so the field is reached
                    // through this.
                    this.alertType = oldType;

                    isLoading = false;
                    adapter.notifyDataSetChanged();
                    AlertDialogManager.with(getActivity()).setTitle(R.string.occur_error).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Sends all four permissions together, changed and unchanged, so the server receives the full
     * write and delete set on every tap.
     */
    private void updateFeedGroupPermissionSetting(long feedGroupId, int write, int remove, int replyWrite, int replyRemove) {
        Disposable disposable = restApi.updateFeedGroupSetting(feedGroupId, new UpdateFeedGroupSettingRequest(null, null, null,
                null, null, null, write, remove, null,
                replyWrite, replyRemove, null, null, null, null))
                .compose(RxUtil.applyCompletableIOToMainThreadSchedulers())
                .subscribe(() -> {
                    isLoading = false;
                    adapter.notifyDataSetChanged();
                }, throwable -> {
                    throwable.printStackTrace();
                    admin_write = old_admin_write;
                    admin_remove = old_admin_remove;
                    admin_replyWrite = old_admin_replyWrite;
                    admin_replyRemove = old_admin_replyRemove;

                    isLoading = false;
                    adapter.notifyDataSetChanged();
                    AlertDialogManager.with(getActivity()).setTitle(R.string.occur_error).show();
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Shown when the first fetch fails; it needs an attached AppCompatActivity, because
     * requireActivity throws otherwise.
     */
    private void onGetErrorResponse() {
        SnackbarEx.make((AppCompatActivity) requireActivity(), getString(R.string.occur_error), Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Handles a tap on a radio row: it guards against repeat or blocked taps, takes a snapshot,
     * applies the choice and sends the matching request.
     */
    private AdapterView.OnItemClickListener listViewClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Drops taps while a request is in flight.
            if(isLoading)
                return;

            // When alertType is 2 (admin only), taps are ignored on every screen except the group
            // alert screen, where that policy is itself the choice being edited.
            if(alertType == DISABLE_MEMBER && mode != MODE_GROUP_NOTIFY)
                return;

            // Set before the request starts; the redraw greys all titles until a callback clears
            // the flag.
            isLoading = true;
            adapter.notifyDataSetChanged();

            // The tag is set in getView on item rows. The cast unboxes it, so a row without the
            // tag would fail here.
            int alertGroupType = (int) view.getTag(R.id.type);
            //noinspection unchecked
            Pair<String, Integer> selected = (Pair<String, Integer>) parent.getItemAtPosition(position);
            // Each case snapshots every field its request can roll back, sets the tapped field to
            // the chosen value and sends the full set for that screen. For example, picking "admin
            // only" under feed write sets admin_write to 2 and sends (2, remove, replyWrite,
            // replyRemove).
            switch (alertGroupType) {
                case ALERT_GROUP_TYPE_FEED:
                    // Only the feed and reply values are snapshotted here; the user request rolls
                    // back alertType too, to whatever oldType last held.
                    oldFeed = alertFeed;
                    oldReply = alertReply;

                    alertFeed = selected.second;
                    setFeedGroup(mFeedGroupInfo.feedgroup, alertFeed, alertReply);
                    break;
                case ALERT_GROUP_TYPE_REPLY:
                    oldFeed = alertFeed;
                    oldReply = alertReply;

                    alertReply = selected.second;
                    setFeedGroup(mFeedGroupInfo.feedgroup, alertFeed, alertReply);
                    break;
                case ALERT_GROUP_TYPE_ADMIN_WRITE_FEED:
                    // All four permission snapshots are taken in every permission case, because
                    // each request sends all four values.
                    old_admin_write = admin_write;
                    old_admin_replyWrite = admin_replyWrite;
                    old_admin_remove = admin_remove;
                    old_admin_replyRemove = admin_replyRemove;

                    admin_write = selected.second;
                    updateFeedGroupPermissionSetting(mFeedGroupInfo.feedgroup, admin_write, admin_remove, admin_replyWrite, admin_replyRemove);
                    break;
                case ALERT_GROUP_TYPE_ADMIN_WRITE_REPLY:
                    old_admin_write = admin_write;
                    old_admin_replyWrite = admin_replyWrite;
                    old_admin_remove = admin_remove;
                    old_admin_replyRemove = admin_replyRemove;

                    admin_replyWrite = selected.second;
                    updateFeedGroupPermissionSetting(mFeedGroupInfo.feedgroup, admin_write, admin_remove, admin_replyWrite, admin_replyRemove);
                    break;
                case ALERT_GROUP_TYPE_ADMIN_DELETE_FEED:
                    old_admin_remove = admin_remove;
                    old_admin_replyRemove = admin_replyRemove;
                    old_admin_write = admin_write;
                    old_admin_replyWrite = admin_replyWrite;

                    admin_remove = selected.second;
                    updateFeedGroupPermissionSetting(mFeedGroupInfo.feedgroup, admin_write, admin_remove, admin_replyWrite, admin_replyRemove);
                    break;
                case ALERT_GROUP_TYPE_ADMIN_DELETE_REPLY:
                    old_admin_remove = admin_remove;
                    old_admin_replyRemove = admin_replyRemove;
                    old_admin_write = admin_write;
                    old_admin_replyWrite = admin_replyWrite;

                    admin_replyRemove = selected.second;
                    updateFeedGroupPermissionSetting(mFeedGroupInfo.feedgroup, admin_write, admin_remove, admin_replyWrite, admin_replyRemove);
                    break;
                case ALERT_GROUP_TYPE_ADMIN_NOTIFY_GROUP:
                    // The group alert cases snapshot all three alert fields, since
                    // updateFeedGroupAlertSetting sends all three together.
                    oldType = alertType;
                    oldFeed = alertFeed;
                    oldReply = alertReply;

                    alertType = selected.second;
                    updateFeedGroupAlertSetting(mFeedGroupInfo.feedgroup, alertType, alertFeed, alertReply);
                    break;
                case ALERT_GROUP_TYPE_ADMIN_NOTIFY_FEED:
                    oldType = alertType;
                    oldFeed = alertFeed;
                    oldReply = alertReply;

                    alertFeed = selected.second;
                    updateFeedGroupAlertSetting(mFeedGroupInfo.feedgroup, alertType, alertFeed, alertReply);
                    break;
                case ALERT_GROUP_TYPE_ADMIN_NOTIFY_REPLY:
                    oldType = alertType;
                    oldFeed = alertFeed;
                    oldReply = alertReply;

                    alertReply = selected.second;
                    updateFeedGroupAlertSetting(mFeedGroupInfo.feedgroup, alertType, alertFeed, alertReply);
                    break;
            }
        }
    };

    /**
     * Lists one group of radio choices followed by one divider row. It reads and draws the
     * fragment's current fields and mode directly, so notifyDataSetChanged on the outer adapter is
     * enough to redraw after a change.
     */
    public class TimeLineSettingAlertAdapter extends BaseAdapter {
        private static final int TYPE_BOTTOM_DIVIDER = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_COUNT = 2;

        private Context mContext;
        private ArrayList<Pair<String, Integer>> items;
        private int alertGroupType;

        public TimeLineSettingAlertAdapter(Context mContext, ArrayList<Pair<String, Integer>> items, int alertGroupType) {
            this.mContext = mContext;
            this.items = items;
            this.alertGroupType = alertGroupType;
        }

        /**
         * One extra row for the trailing divider: two choices give a count of 3, with positions 0
         * and 1 as items and 2 as the divider. An empty list gives 0, with no divider.
         */
        public int getCount() {
            if(items.isEmpty())
                return 0;
            return items.size() + 1;
        }

        /**
         * Indexes the pair list directly, so it is meant for item positions only.
         */
        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Only the last position is the divider; every position before it is an item.
         */
        @Override
        public int getItemViewType(int position) {
            if(position < getCount() - 1)
                return TYPE_ITEM;
            else
                return TYPE_BOTTOM_DIVIDER;
        }

        /**
         * Rows turn unclickable in the same two cases that grey the titles in getView: admin-only
         * alerts outside the group alert screen, and a frozen group on the delete screen. Divider
         * rows are never clickable.
         */
        @Override
        public boolean isEnabled(int position) {
            if(alertType == DISABLE_MEMBER && mode != MODE_GROUP_NOTIFY)
                return false;
            if(mode == MODE_GROUP_REMOVE && fUnitEnabled)
                return false;
            return getItemViewType(position) == TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Two view types let the list recycle item rows and divider rows separately, so a
            // convertView always matches the type of its position.
            int type = getItemViewType(position);

            if(type == TYPE_ITEM) {
                ViewHolder holder;
                // New item views get a ViewHolder so that later binds skip the findViewById
                // lookups.
                if(convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.timeline_setting_item_radio, parent, false);

                    holder = new ViewHolder();
                    holder.container = (LinearLayout) convertView.findViewById(R.id.setting_radio_item_container);
                    holder.title = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.setting_item_textView);
                    holder.subTitle = (TextView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.setting_radio_item_sub_textView);
                    holder.radio = (ImageView) convertView.findViewById(com.peltavex.teamup.hshi.R.id.setting_item_radio_imageView);
                    convertView.setTag(holder);

                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Set on every bind, not only on inflate, so a reused view carries this adapter's
                // group type when the click listener reads it.
                convertView.setTag(R.id.type, alertGroupType);

                Pair<String, Integer> item = items.get(position);
                holder.title.setText(item.first);
                // The title is disabled in three cases, checked in this order: admin-only alerts
                // outside the group alert screen, a frozen delete screen, or a request in flight.
                if(alertType == DISABLE_MEMBER && mode != MODE_GROUP_NOTIFY) {
                    holder.title.setEnabled(false);
                } else if(mode == MODE_GROUP_REMOVE && fUnitEnabled) {
                    holder.title.setEnabled(false);
                } else if(isLoading) {
                    holder.title.setEnabled(false);
                } else {
                    holder.title.setEnabled(true);
                }

                // The two group alert choices are found by comparing the label with string
                // resources. They get a subtitle and a 72dp row, and every other choice gets a
                // 48dp row with the subtitle hidden.
                if(item.first.equals(getString(R.string.only_admin_setting))) {
                    holder.subTitle.setText(getString(R.string.setting_group_alert_admin_only_sub_text));
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.container.getLayoutParams().height = Utility.convertDip2Pixels(mContext, 72);
                } else if(item.first.equals(getString(R.string.allow_member_setting))) {
                    holder.subTitle.setText(getString(R.string.setting_group_alert_member_sub_text));
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.container.getLayoutParams().height = Utility.convertDip2Pixels(mContext, 72);
                } else {
                    holder.subTitle.setVisibility(View.GONE);
                    holder.container.getLayoutParams().height = Utility.convertDip2Pixels(mContext, 48);
                }

                // Chooses which field decides the selected radio for this group; the pair value is
                // unboxed for the comparison. With alertFeed = 1, the ENABLE row in a feed group
                // shows radioOn and the DISABLE row shows radioOff.
                Boolean isSelected = false;
                switch (alertGroupType) {
                    case ALERT_GROUP_TYPE_FEED:
                        isSelected = (alertFeed == item.second);
                        break;
                    case ALERT_GROUP_TYPE_REPLY:
                        isSelected = (alertReply == item.second);
                        break;
                    case ALERT_GROUP_TYPE_ADMIN_WRITE_FEED:
                        isSelected = (admin_write == item.second);
                        break;
                    case ALERT_GROUP_TYPE_ADMIN_WRITE_REPLY:
                        isSelected = (admin_replyWrite == item.second);
                        break;
                    case ALERT_GROUP_TYPE_ADMIN_DELETE_FEED:
                        isSelected = (admin_remove == item.second);
                        break;
                    case ALERT_GROUP_TYPE_ADMIN_DELETE_REPLY:
                        isSelected = (admin_replyRemove == item.second);
                        break;
                    case ALERT_GROUP_TYPE_ADMIN_NOTIFY_GROUP:
                        isSelected = (alertType == item.second);
                        break;
                    case ALERT_GROUP_TYPE_ADMIN_NOTIFY_FEED:
                        isSelected = (alertFeed == item.second);
                        break;
                    case ALERT_GROUP_TYPE_ADMIN_NOTIFY_REPLY:
                        isSelected = (alertReply == item.second);
                        break;
                }

                if(isSelected) {
                    // On a frozen delete screen the selected radio is tinted grey. mutate keeps
                    // the tint from spreading to other drawables made from the same resource, but
                    // radioOn is one shared instance for all rows of this fragment.
                    if(mode == MODE_GROUP_REMOVE && fUnitEnabled) {
                        DrawableCompat.setTint(radioOn.mutate(), A5A5A5);
                    }
                    holder.radio.setImageDrawable(radioOn);
                } else {
                    holder.radio.setImageDrawable(radioOff);
                }
            } else {
                // Divider rows have no holder or tag; a recycled divider view is returned as it
                // is.
                if(convertView == null)
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.timeline_setting_vertical_divider, parent, false);
            }

            return convertView;
        }

        /**
         * Caches the four child views of an item row, stored as the row's default tag.
         */
        class ViewHolder {
            LinearLayout container;
            TextView title;
            TextView subTitle;
            ImageView radio;
        }
    }
}
