/*
 * Shows the user's notifications in two tabbed lists, normal and watch, and acts as the passive
 * view for InformPresenter. Clicks, long presses, scrolling, pull-to-refresh and bus events are
 * forwarded to the presenter, which calls back into the View methods here to switch tabs, replace
 * list items, update counters, show dialogs and drive a multi-select delete mode. The fields vh
 * and v remember the row last clicked or long-pressed, so later presenter callbacks can reach that
 * row's views. Setup runs in order: onAttach registers with MainViewActivity, onCreate builds the
 * adapters and subscribes to events, and onActivityCreated binds the views. The presenter
 * subscription runs from onResume, only while isShowing, until onDestroyView, while the event
 * subscription lasts until onDestroy.
 */
package com.peltavex.teamup.ui.inform;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.common.TeamUPNotificationCenter;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.data.model.BusInfo;
import com.peltavex.teamup.data.model.EventInfo;
import com.peltavex.teamup.data.model.FeedGroupInfo;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.NewsInfo;
import com.peltavex.teamup.domain.model.inform.NewsItem;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.ui.feed.FeedActivity;
import com.peltavex.teamup.ui.main.MainViewActivity;
import com.peltavex.teamup.ui.main.OnFloatingMenuClickListener;
import com.peltavex.teamup.ui.profile.UserProfileActivity;
import com.peltavex.teamup.ui.timeline.group.TimeLineGroupMainActivity;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class InformFragment extends Hilt_InformFragment implements SwipeRefreshLayout.OnRefreshListener, MainViewActivity.Updater,
        View.OnClickListener, AdapterView.OnItemClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemLongClickListener, InformContract.View, OnFloatingMenuClickListener {

    @Inject
    InformPresenter presenter;

    @Inject
    MyProfileRepository myProfileRepository;

    /**
     * Set from outside this class. It decides whether onResume subscribes the presenter and
     * whether catchEvent passes events on.
     */
    public boolean isShowing = false;
    /**
     * Kept so that onScroll can ignore the scroll callbacks a ListView fires while idle, such as
     * after a layout pass or a data change, and react only to real user scrolling.
     */
    private int mCurrentScrollState = SCROLL_STATE_IDLE;
    /**
     * If set before onActivityCreated runs, presenter.onUpdate is called once the views are bound
     * and the presenter has been told the activity exists.
     */
    public boolean updateWhenCreated = false;
    /**
     * Read once in onCreate and passed to both adapters. It does not change later in this class.
     */
    private long myIndex;

    /**
     * One adapter per tab. Both are created in onCreate rather than with the view, so they survive
     * a recreated view and are reattached only when a ListView has no adapter yet.
     */
    private InformAdapter mNormalAdapter, mWatchAdapter;
    /**
     * Not null while the multi-select delete mode is active. It is set in startSupportActionMode
     * and onCreateActionMode, and cleared in onDestroyActionMode. onBack, uncheckAllItems and the
     * hide*Layer methods branch on it.
     */
    private ActionMode mActionMode;
    /**
     * Created in onCreateActionMode. The set*ItemChecked methods and onDestroyActionMode call it
     * without a null check, so they assume an action mode has been started at least once.
     */
    private MenuItem mDeleteMenu;

    private SwipeRefreshLayout vNormalSwipeLayout, vWatchSwipeLayout;
    private ListView vNormalListView, vWatchListView;
    private LinearLayout vNormalEmpty, vWatchEmpty;
    private LinearLayout vNormalTab;
    private LinearLayout vWatchTab;
    private TextView vNormalText, vWatchText;
    private TextView vNormalCount, vWatchCount;
    private LinearLayout vLoading;

    /**
     * Tab type constants passed to each InformAdapter constructor to tell the two lists apart.
     */
    private static final int NORMAL = 0;
    private static final int WATCH = 1;


    /**
     * The cast means this fragment can only attach to a MainViewActivity; any other host throws
     * ClassCastException. Registering as its news updater lets the activity push onUpdate and
     * onUpdateNewsCount calls here.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        ((MainViewActivity) context).setOnNewsUpdater(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Synchronous repository read on the calling thread. The value must exist before the
        // adapters are built on the following lines.
        myIndex = myProfileRepository.getMyIndexSync();

        watchItems = new ArrayList<>();
        mWatchAdapter = new InformAdapter(getActivity(), myIndex, WATCH);
        mWatchAdapter.setOnClickListener(this);
        normalItems = new ArrayList<>();
        mNormalAdapter = new InformAdapter(getActivity(), myIndex, NORMAL);
        mNormalAdapter.setOnClickListener(this);

        // Starts both adapters with no checked rows, so neither list opens in a selected state.
        mWatchAdapter.clearCheck();
        mNormalAdapter.clearCheck();

        // Lasts the whole fragment lifetime and pairs with unsubscribeEvent in onDestroy. It is
        // wider than the subscribe/unsubscribe pair tied to onResume and onDestroyView.
        presenter.subscribeEvent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.news_list_view, container, false);
    }

    /**
     * Binds all views. Some lookups go through the activity's hierarchy and others through this
     * fragment's root view, so each id must be reachable from the container it is looked up in, or
     * the later listener calls throw NullPointerException.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        vNormalSwipeLayout = getActivity().findViewById(R.id.news_normal_swipe_layout);
        vNormalListView = getActivity().findViewById(R.id.news_normal_listview);
        vNormalEmpty = getActivity().findViewById(R.id.news_normal_empty_layout);

        vNormalTab = getView().findViewById(R.id.newsList_normal_tab_btn);
        vNormalText = getView().findViewById(R.id.newsList_normal_tab_text);
        vNormalCount = getView().findViewById(R.id.newsList_normal_tab_count);

        vWatchSwipeLayout = getActivity().findViewById(R.id.news_watch_swipe_layout);
        vWatchListView = getActivity().findViewById(R.id.news_watch_listview);
        vWatchEmpty = getActivity().findViewById(R.id.news_watch_empty_layout);

        vWatchTab = getView().findViewById(R.id.newsList_watch_tab_btn);
        vWatchText = getView().findViewById(R.id.newsList_watch_tab_text);
        vWatchCount = getView().findViewById(R.id.newsList_watch_tab_count);

        vLoading = getView().findViewById(com.peltavex.teamup.hshi.R.id.loading_progress);

        // normal
        vNormalSwipeLayout.setOnRefreshListener(this);
        // Both swipe spinners take the theme's colorPrimary, resolved from the current context's
        // attributes.
        vNormalSwipeLayout.setColorSchemeColors(ContextExtensionKt.getColorFromAttr(requireContext(), R.attr.colorPrimary));
        vNormalListView.setOnScrollListener(this);
        vNormalListView.setOnItemLongClickListener(this);

        vNormalTab.setOnClickListener(this);
        // The normal tab starts selected and the watch list starts hidden (below), so the first
        // screen is the normal list.
        vNormalTab.setSelected(true);

        // watch
        vWatchSwipeLayout.setOnRefreshListener(this);
        vWatchSwipeLayout.setColorSchemeColors(ContextExtensionKt.getColorFromAttr(requireContext(), R.attr.colorPrimary));
        vWatchListView.setOnScrollListener(this);
        vWatchListView.setOnItemLongClickListener(this);

        vWatchTab.setOnClickListener(this);

        vWatchSwipeLayout.setVisibility(View.GONE);
        vWatchListView.setVisibility(View.GONE);

        // The footer is added before setAdapter because older ListView versions reject footers
        // added afterwards. Passing false for isSelectable keeps taps on it out of onItemClick.
        if (BuildConfig.SHOW_INFORM_FOOTER) {
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.inform_footer, null, false);
            vNormalListView.addFooterView(footer, null, false);
        }

        // Guards against replacing an adapter the ListView already holds. The item click listener
        // is attached together with the adapter.
        if (vNormalListView.getAdapter() == null) {
            vNormalListView.setAdapter(mNormalAdapter);
            vNormalListView.setOnItemClickListener(this);
        }

        if (vWatchListView.getAdapter() == null) {
            vWatchListView.setAdapter(mWatchAdapter);
            vWatchListView.setOnItemClickListener(this);
        }

        // Runs after every view and listener is in place, so any presenter callback from here can
        // safely touch the views.
        presenter.onActivityCreated();

        if (updateWhenCreated) presenter.onUpdate();
    }

    @Override
    public void onFloatingMenuClicked() {
        //do nothing
    }

    /**
     * The presenter subscribes only while the fragment is marked as showing. A hidden tab page
     * resumed by its host stays unsubscribed.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isShowing)
            presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Pairs with subscribe in onResume and runs before the views go away, so no presenter callback
     * arrives after the views are destroyed.
     */
    @Override
    public void onDestroyView() {
        presenter.unsubscribe();
        super.onDestroyView();
    }

    /**
     * Detaches both adapters from their list views and clears the static selection. Being static,
     * that field would otherwise outlive this instance.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        presenter.unsubscribeEvent();

        vWatchListView.setAdapter(null);
        vNormalListView.setAdapter(null);

        mCurrentSelected = null;
    }

    /**
     * Returns false when back was consumed by closing the action mode, and true when the caller
     * may carry on with its own back handling.
     */
    public boolean onBack() {

        if (mActionMode != null) {
            mActionMode.finish();
            return false;
        }

        return true;
    }

    /**
     * Static, so it is shared by every instance and stays set across instances until onDestroy
     * clears it.
     */
    public static NewsInfo mCurrentSelected;


    /**
     * Only action_news_menu is handled. The method returns true for every item, so menu events do
     * not reach other handlers after this one.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        int idx = item.getItemId();

        if (idx == R.id.action_news_menu) {
            presenter.onActionNewsMenuClicked();
        }

        return true;
    }

    /**
     * Builds the delete options list. The delete-selected entry is added only when
     * BuildConfigUtil.Company.isNH() is false, so the dialog has either two or three delete
     * choices plus cancel.
     */
    @Override
    public void showMenuDialog() {

        AlertDialogManager dialog = AlertDialogManager.with(getActivity());

        if (!BuildConfigUtil.Company.isNH())
            dialog.addListItem(R.string.delete_selected_noti, v -> presenter.onDeleteSelectedNotiClicked());

        dialog.addListItem(R.string.delete_only_read_notice, v -> presenter.onDeleteOnlyReadNoticeClicked())
        .addListItem(R.string.delete_all_notice, v -> presenter.onDeleteAllNoticeClicked())
        .setPositive(R.string.dialog_cancel, null)
        .show();
    }

    @Override
    public void onUpdateNewsCount(InitNewsCountInfo newsCountInfo) {
        presenter.onUpdateNewsCount(newsCountInfo);
    }

    @Override
    public void onUpdate() {
        presenter.onUpdate();
    }

    /**
     * If an action mode is active, finishing it leads through onDestroyActionMode to
     * presenter.onDestroyActionMode. Otherwise the presenter is asked directly to uncheck the
     * items.
     */
    public void uncheckAllItems() {

        if (mActionMode != null) {
            mActionMode.finish();
        } else {
            presenter.onUncheckAllItems();
        }
    }

    /**
     * Tab buttons and row sub-views all share this listener. Row buttons carry their list position
     * in the R.id.position tag, which is unboxed to int, so a row missing that tag throws. The
     * profile container's plain tag must hold its NewsItem.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.newsList_normal_tab_btn:
                presenter.onNormalTabBtnClicked();
                break;
            case R.id.newsList_watch_tab_btn:
                presenter.onWatchTabBtnClicked();
                break;
            // Braces give each case its own scope, so selectedPos can be declared again in the
            // next case.
            case R.id.news_cell_back_delete: {
                int selectedPos = (int) v.getTag(R.id.position);
                presenter.onNewsCellBackDeleteClicked(selectedPos);
                break;
            }
            case R.id.news_cell_back_noread: {
                int selectedPos = (int) v.getTag(R.id.position);
                presenter.onNewsCellBackNoreadClicked(selectedPos);
                break;
            }
            case R.id.news_cell_profile_container: {
                NewsItem newsItem = (NewsItem) v.getTag();
                UserProfileActivity.Companion.createActivity(requireContext(), newsItem.getNewsInfo().team, newsItem.getUserInfo().getId());
                break;
            }
        }
    }

    /**
     * The row view from the last onItemClick. It is stored before the presenter is called because
     * setNormalItemChecked and setWatchItemChecked read its ViewHolder tag.
     */
    private View vh = null;

    private List<NewsItem> normalItems = null;
    private List<NewsItem> watchItems = null;
    /**
     * The front layout of the last long-pressed row. animateNormalItem and animateWatchItem read
     * its position and ViewHolder tags, so they only work after onItemLongClick has run.
     */
    private View v = null;

    /**
     * The view is saved first so that any presenter callback made during onItemClicked sees the
     * current row.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        vh = view;
        presenter.onItemClicked(position);
    }

    /**
     * Only feed notices and feed-group notices open a screen; any other notice type does nothing
     * here. Both paths start the activity with FLAG_ACTIVITY_NEW_TASK.
     */
    @Override
    public void showItemDetail(NewsInfo item) {

        if (item.isFeedNotice()) {
            Intent intent;

            if (item.showReply()) {
                intent = FeedActivity.getFeedDetailIntentWithReply(getActivity(), item.feed, item.replyIndex, item.parentReplyIndex, Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = FeedActivity.getFeedDetailIntent(getActivity(), item.feed, Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // setFlags overwrites the whole flag set, so the intent ends with exactly
            // FLAG_ACTIVITY_NEW_TASK, whatever the FeedActivity helper put there.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else if (item.isFeedGroupNotice()) {
            FeedGroupInfo feedGroupInfo = new FeedGroupInfo();
            feedGroupInfo.feedgroup = item.feedgroup;
            feedGroupInfo.groupname = item.groupname;

            Intent intent = new Intent(getActivity(), TimeLineGroupMainActivity.class);
            intent.putExtra("FeedGroupInfo", feedGroupInfo);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void onEvent(BusInfo busInfo) {
        presenter.onEvent(busInfo);
    }

    /**
     * Events arriving while the fragment is not marked showing are dropped rather than queued.
     */
    @Override
    public void catchEvent(EventInfo eventInfo) {

        if (!isShowing)
            return;

        presenter.onCatchEvent(eventInfo);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mCurrentScrollState = scrollState;
    }

    /**
     * Asks the presenter for more data near the bottom, but only during real scrolling. With 50
     * items, 10 of them visible, and 40 as the first visible index, 40 >= 50 - 10 triggers it. A
     * footer counts toward totalItemCount. The check runs on every scroll callback, so one scroll
     * at the bottom can call onScrollReachedBottom several times.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {

        if (totalItemCount == 0 || mCurrentScrollState == SCROLL_STATE_IDLE) {
            return;
        }

        if (firstVisibleItem >= totalItemCount - visibleItemCount) {
            presenter.onScrollReachedBottom();
        }
    }


    public void changeTab() {
        presenter.onChangeTab();
    }

    /**
     * Returning true consumes the long press, so onItemClick does not also fire for the same
     * touch.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        v = view.findViewById(R.id.news_cell_front_layout);
        presenter.onItemLongClicked();

        return true;
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void showNetworkUnavailableError() {
        AlertDialogManager.with(requireActivity())
            .setTitle(R.string.network_no_connected_error)
            .show();
    }

    @Override
    public void showNetworkUnavailableToast() {
        SnackbarEx.make((AppCompatActivity) requireActivity(), R.string.network_no_connected_error, Snackbar.LENGTH_SHORT)
                .show();
    }

    private MyProgressDialog mProgress;

    /**
     * Each call creates a new dialog and keeps only the newest one in mProgress, which is the one
     * hideProgressDialog dismisses.
     */
    @Override
    public void showProgressDialog() {
        mProgress = new MyProgressDialog(getActivity());
        mProgress.show("", getString(R.string.please_wait));
    }

    @Override
    public void hideProgressDialog() {

        if (mProgress != null)
            mProgress.dismiss();
    }

    @Override
    public void finishActionMode() {
        if (mActionMode != null)
            mActionMode.finish();
    }

    @Override
    public void showOccurError() {
        SnackbarEx.make((AppCompatActivity) requireActivity(), getString(R.string.occur_error), Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Both the tab container and its label are toggled, so their selected-state drawables and text
     * colors switch together.
     */
    @Override
    public void setNormalTabSelected() {
        vNormalTab.setSelected(true);
        vWatchTab.setSelected(false);

        vNormalText.setSelected(true);
        vWatchText.setSelected(false);
    }

    /**
     * Posted so it runs after any pending layout. The current fling is stopped first so the smooth
     * scroll to the top is not overridden.
     */
    @Override
    public void scrollNormalListToTop() {
        vNormalListView.post(() -> {
            Utility.stopScroll(vNormalListView);
            Utility.smoothScrollToTop(vNormalListView);
        });
    }

    @Override
    public void setWatchTabSelected() {
        vNormalTab.setSelected(false);
        vWatchTab.setSelected(true);

        vNormalText.setSelected(false);
        vWatchText.setSelected(true);
    }

    @Override
    public void scrollWatchListToTop() {
        vWatchListView.post(() -> {
            Utility.stopScroll(vWatchListView);
            Utility.smoothScrollToTop(vWatchListView);
        });
    }

    /**
     * Shows the normal list. In action mode, watch multi-select is turned off and the mode is
     * finished, which reaches the presenter through onDestroyActionMode. Otherwise watch checks
     * are cleared and the presenter is told directly.
     */
    @Override
    public void hideWatchLayer() {
        vWatchSwipeLayout.setVisibility(View.GONE);
        vWatchListView.setVisibility(View.GONE);

        vNormalSwipeLayout.setVisibility(View.VISIBLE);
        vNormalListView.setVisibility(View.VISIBLE);

        if (mActionMode != null) {
            mWatchAdapter.setMultiSelect(false);
            mActionMode.finish();
        } else {
            mWatchAdapter.clearCheck();
            presenter.onWatchListCheckCleared();
        }
    }

    /**
     * Mirror of hideWatchLayer: it shows the watch list and ends selection on the normal adapter.
     */
    @Override
    public void hideNormalLayer() {
        vWatchSwipeLayout.setVisibility(View.VISIBLE);
        vWatchListView.setVisibility(View.VISIBLE);

        vNormalSwipeLayout.setVisibility(View.GONE);
        vNormalListView.setVisibility(View.GONE);

        if (mActionMode != null) {
            mNormalAdapter.setMultiSelect(false);
            mActionMode.finish();
        } else {
            mNormalAdapter.clearCheck();
            presenter.onNormalListCheckCleared();
        }
    }

    @Override
    public void changeNormalNews(List<NewsItem> items) {
        mNormalAdapter.changeItems(items);
    }

    @Override
    public void changeWatchNews(List<NewsItem> items) {
        mWatchAdapter.changeItems(items);
    }

    @Override
    public void showLoading() {
        vNormalListView.setVisibility(View.GONE);
        vLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vNormalListView.setVisibility(View.VISIBLE);
        vLoading.setVisibility(View.GONE);
    }

    /**
     * Asks the host activity for the alert badge view of the given bottom tab position. The cast
     * fails if the host is not a MainViewActivity.
     */
    @Override
    public void setTabAlertViewText(int position, String text) {
        TextView newsTabtv = ((MainViewActivity) getActivity()).getTabAlertView(position);
        newsTabtv.setText(text);
    }

    @Override
    public void setTabAlertViewVisible(int position) {
        ((MainViewActivity) getActivity()).getTabAlertView(position).setVisibility(View.VISIBLE);
    }

    @Override
    public void setTabAlertViewGone(int position) {
        ((MainViewActivity) getActivity()).getTabAlertView(position).setVisibility(View.GONE);
    }

    @Override
    public void setWatchCountText(String text) {
        vWatchCount.setText(text);
    }

    @Override
    public void setWatchCountVisible() {
        vWatchCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void setWatchCountGone() {
        vWatchCount.setVisibility(View.GONE);
    }

    @Override
    public void setNormalCountText(String text) {
        vNormalCount.setText(text);
    }

    @Override
    public void setNormalCountVisible() {
        vNormalCount.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the normal counter also cancels the posted system notification whose id is 200, if
     * the notification service is available.
     */
    @Override
    public void setNormalCountGone() {
        vNormalCount.setVisibility(View.GONE);

        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) notificationManager.cancel(200);
    }

    @Override
    public void setNormalMultiSelectEnabled() {
        mNormalAdapter.setMultiSelect(true);
    }

    @Override
    public void setNormalMultiSelectDisabled() {
        mNormalAdapter.setMultiSelect(false);
    }

    @Override
    public void setWatchMultiSelectEnabled() {
        mWatchAdapter.setMultiSelect(true);
    }

    @Override
    public void setWatchMultiSelectDisabled() {
        mWatchAdapter.setMultiSelect(false);
    }

    @Override
    public void setAppBadgeCount(int count) {
        TeamUPApplication.setAppBadge(getActivity(), count);
    }

    /**
     * Stops both spinners, whichever tab started the refresh.
     */
    @Override
    public void setRefreshingDisabled() {
        vNormalSwipeLayout.setRefreshing(false);
        vWatchSwipeLayout.setRefreshing(false);
    }

    /**
     * Simulates a tab tap through onClick, so the presenter takes the same path as a real click.
     * The null check covers calls made before onActivityCreated has bound the tab.
     */
    @Override
    public void setNormalTabClicked() {
        if (vNormalTab != null)
            onClick(vNormalTab);
    }

    @Override
    public void setWatchTabClicked() {
        if (vWatchTab != null)
            onClick(vWatchTab);
    }

    /**
     * The empty view is attached only once. After that the ListView itself shows vNormalEmpty
     * whenever the adapter has no items. The watch side, including its empty view, is hidden, and
     * the list jumps to the first row.
     */
    @Override
    public void initializeNormalList() {
        if (vNormalListView.getEmptyView() == null)
            vNormalListView.setEmptyView(vNormalEmpty);

        mNormalAdapter.clearCheck();

        vWatchSwipeLayout.setVisibility(View.GONE);
        vWatchListView.setVisibility(View.GONE);
        vWatchEmpty.setVisibility(View.GONE);

        vNormalSwipeLayout.setVisibility(View.VISIBLE);
        vNormalListView.setVisibility(View.VISIBLE);
        vNormalListView.setSelection(0);
    }

    /**
     * Mirror of initializeNormalList for the watch tab. It hides the normal side, including its
     * empty view.
     */
    @Override
    public void initializeWatchList() {
        if (vWatchListView.getEmptyView() == null)
            vWatchListView.setEmptyView(vWatchEmpty);

        mWatchAdapter.clearCheck();

        vWatchSwipeLayout.setVisibility(View.VISIBLE);
        vWatchListView.setVisibility(View.VISIBLE);
        vWatchListView.setSelection(0);

        vNormalSwipeLayout.setVisibility(View.GONE);
        vNormalListView.setVisibility(View.GONE);
        vNormalEmpty.setVisibility(View.GONE);
    }

    /**
     * Makes the normal list the visible one, then removes the row at position from the adapter's
     * backing list. It also drops that noti from the long-pressed set, so the row is not left
     * marked as swiped open.
     */
    @Override
    public void removeNormalItem(int position, long noti) {
        vWatchSwipeLayout.setVisibility(View.GONE);
        vWatchListView.setVisibility(View.GONE);

        vNormalSwipeLayout.setVisibility(View.VISIBLE);
        vNormalListView.setVisibility(View.VISIBLE);

        mNormalAdapter.items.remove(position);
        mNormalAdapter.mLongPressedNotis.remove(noti);
    }

    /**
     * Mirror of removeNormalItem for the watch list.
     */
    @Override
    public void removeWatchItem(int position, long noti) {
        vWatchSwipeLayout.setVisibility(View.VISIBLE);
        vWatchListView.setVisibility(View.VISIBLE);

        vNormalSwipeLayout.setVisibility(View.GONE);
        vNormalListView.setVisibility(View.GONE);

        mWatchAdapter.items.remove(position);
        mWatchAdapter.mLongPressedNotis.remove(noti);
    }

    @Override
    public void removeWatchNotification(long feedIndex) {
        TeamUPNotificationCenter.removeWatchNotification(getActivity(), feedIndex);
    }

    @Override
    public void removeAllWatchNotification() {
        TeamUPNotificationCenter.removeAllWatchNotification(getActivity());
    }

    /**
     * Keeps the row but takes its noti out of the long-pressed set, returning it to the unswiped
     * state for the next bind.
     */
    @Override
    public void resetNormalItem(long noti) {
        vWatchSwipeLayout.setVisibility(View.GONE);
        vWatchListView.setVisibility(View.GONE);

        vNormalSwipeLayout.setVisibility(View.VISIBLE);
        vNormalListView.setVisibility(View.VISIBLE);
        mNormalAdapter.mLongPressedNotis.remove(noti);
    }

    @Override
    public void resetWatchItem(long noti) {
        vWatchSwipeLayout.setVisibility(View.VISIBLE);
        vWatchListView.setVisibility(View.VISIBLE);

        vNormalSwipeLayout.setVisibility(View.GONE);
        vNormalListView.setVisibility(View.GONE);

        mWatchAdapter.mLongPressedNotis.remove(noti);
    }

    /**
     * Uses the row saved in v by onItemLongClick. If that row's noti is already in the
     * long-pressed set, the method returns and the animation is not started twice. Otherwise other
     * checks are cleared, and the row's holder becomes the adapter's current holder before the
     * to-middle animation starts on its front layout.
     */
    @Override
    public void animateWatchItem() {
        int curPos = (int) v.getTag(R.id.position);
        mWatchAdapter.mCurPos = curPos;

        long noti = mWatchAdapter.getItem(curPos).getNewsInfo().noti;

        if (mWatchAdapter.mLongPressedNotis.contains(noti))
            return;

        mWatchAdapter.clearCheck();

        mWatchAdapter.mCurHolder = (InformAdapter.ViewHolder) v.getTag(R.id.data);
        mWatchAdapter.mCurHolder.frontLayout.startAnimation(mWatchAdapter.mToMiddleAnim);
    }

    @Override
    public void animateNormalItem() {
        int curPos = (int) v.getTag(R.id.position);
        mNormalAdapter.mCurPos = curPos;

        long noti = mNormalAdapter.getItem(curPos).getNewsInfo().noti;

        if (mNormalAdapter.mLongPressedNotis.contains(noti))
            return;

        mNormalAdapter.clearCheck();

        mNormalAdapter.mCurHolder = (InformAdapter.ViewHolder) v.getTag(R.id.data);
        mNormalAdapter.mCurHolder.frontLayout.startAnimation(mNormalAdapter.mToMiddleAnim);
    }

    /**
     * Clears only when some row is marked long-pressed, which avoids needless adapter resets.
     */
    @Override
    public void clearNormalCheck() {
        if (!mNormalAdapter.mLongPressedNotis.isEmpty())
            mNormalAdapter.clearCheck();
    }

    @Override
    public void clearWatchCheck() {
        if (!mWatchAdapter.mLongPressedNotis.isEmpty())
            mWatchAdapter.clearCheck();
    }

    @Override
    public void showDeleteAllNormalDialog() {
        String questionMessage = getString(R.string.question_delete_all_normal_notice);
        showDeleteAllDialog(questionMessage);
    }

    @Override
    public void showDeleteAllWatchDialog() {
        String questionMessage = getString(R.string.question_delete_all_watch_notice);
        showDeleteAllDialog(questionMessage);
    }

    /**
     * Shared by both delete-all prompts. Only the positive button calls back into the presenter;
     * cancel just closes.
     */
    private void showDeleteAllDialog(String questionMessage) {
        AlertDialogManager.with(getActivity())
            .setTitle(questionMessage)
            .setPositive(R.string.dialog_yes, v -> presenter.onDeleteAllNoticePossitiveClicked())
            .setNegative(R.string.dialog_cancel, null)
            .show();
    }

    @Override
    public void showDeleteOnlyReadNormalDialog() {
        String questionMessage = getString(R.string.question_delete_read_normal_notice);
        showDeleteOnlyReadDialog(questionMessage);
    }

    @Override
    public void showDeleteOnlyReadWatchDialog() {
        String questionMessage = getString(R.string.question_delete_read_watch_notice);
        showDeleteOnlyReadDialog(questionMessage);
    }

    private void showDeleteOnlyReadDialog(String questionMessage) {
        AlertDialogManager.with(getActivity())
            .setTitle(questionMessage)
            .setPositive(R.string.dialog_yes, v -> presenter.onDeleteOnlyReadNoticePossitiveClicked())
            .setNegative(R.string.dialog_cancel, null)
            .show();
    }

    /**
     * Toggles the clicked normal row using the holder saved in vh and updates the action-mode
     * title. For example, checking a third row gives delete_select_count formatted with 3, and
     * unchecking the last row restores the plain title and hides the delete item. Needs an active
     * action mode, or mActionMode is null.
     */
    @Override
    public void setNormalItemChecked(int position) {
        InformAdapter.ViewHolder holder = (InformAdapter.ViewHolder) vh.getTag();
        if (mNormalAdapter.isChecked(position)) {
            mNormalAdapter.setUnChekced(position);
            holder.checkIcon.setImageResource(R.drawable.check_off);

            int cnt = mNormalAdapter.checkedCount();
            if (cnt == 0) {
                mActionMode.setTitle(getString(R.string.delete_selected_noti));
                mDeleteMenu.setVisible(false);
            } else {
                mActionMode.setTitle(String.format(getString(R.string.delete_select_count), mNormalAdapter.checkedCount()));
                mDeleteMenu.setVisible(true);
            }
        } else {
            mNormalAdapter.setChecked(position);
            holder.checkIcon.setImageResource(R.drawable.check_on);

            mActionMode.setTitle(String.format(getString(R.string.delete_select_count), mNormalAdapter.checkedCount()));
            mDeleteMenu.setVisible(true);
        }
    }

    /**
     * Watch-list version of setNormalItemChecked, with the same title and delete-visibility rules.
     */
    @Override
    public void setWatchItemChecked(int position) {
        InformAdapter.ViewHolder holder = (InformAdapter.ViewHolder) vh.getTag();
        if (mWatchAdapter.isChecked(position)) {
            mWatchAdapter.setUnChekced(position);
            holder.checkIcon.setImageResource(R.drawable.check_off);

            int cnt = mWatchAdapter.checkedCount();
            if (cnt == 0) {
                mActionMode.setTitle(getString(R.string.delete_selected_noti));
                mDeleteMenu.setVisible(false);
            } else {
                mActionMode.setTitle(String.format(getString(R.string.delete_select_count), mWatchAdapter.checkedCount()));
                mDeleteMenu.setVisible(true);
            }
        } else {
            mWatchAdapter.setChecked(position);
            holder.checkIcon.setImageResource(R.drawable.check_on);

            mActionMode.setTitle(String.format(getString(R.string.delete_select_count), mWatchAdapter.checkedCount()));
            mDeleteMenu.setVisible(true);
        }
    }

    @Override
    public boolean isNormalItemChecked(int position) {
        return mNormalAdapter.isChecked(position);
    }

    @Override
    public boolean isWatchItemCheck(int position) {
        return mWatchAdapter.isChecked(position);
    }

    @Override
    public void showDeleteNormalItemsDialog() {
        List<Long> selectedItems = mNormalAdapter.getMultiSelectedItems();
        showDeleteNoticeItemsDialog(selectedItems);
    }

    @Override
    public void showDeleteWatchItemsDialog() {
        List<Long> selectedItems = mWatchAdapter.getMultiSelectedItems();
        showDeleteNoticeItemsDialog(selectedItems);
    }

    /**
     * No dialog appears for an empty selection. The lambda captures this exact list, so the
     * presenter receives the ids that were shown in the count.
     */
    private void showDeleteNoticeItemsDialog(List<Long> selectedItems) {
        if (!selectedItems.isEmpty()) {
            AlertDialogManager.with(getActivity())
                .setTitle(String.format(getString(R.string.question_delete_notice_items), selectedItems.size()))
                .setPositive(R.string.dialog_yes, view -> presenter.onDeleteNoticeItemsPositiveClicked(selectedItems))
                .setNegative(R.string.dialog_no, null)
                .show();
        }
    }

    /**
     * The activity returns the mode, and onCreateActionMode stores the same mode too, so
     * mActionMode is already set during creation.
     */
    @Override
    public void startSupportActionMode() {
        mActionMode = ((MainViewActivity) getActivity()).startSupportActionMode(mActionModeCallback);
    }

    ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        // Returning false tells the framework the menu was not changed. Only the title is reset
        // here.
        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            actionMode.setTitle(getString(R.string.delete_selected_noti));
            return false;
        }

        // Hides delete, then finishes and clears mActionMode, so onBack, uncheckAllItems and the
        // hide*Layer methods treat the mode as over before the presenter is told.
        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            mDeleteMenu.setVisible(false);

            if (mActionMode != null) {
                mActionMode.finish();
                mActionMode = null;
            }

            presenter.onDestroyActionMode();
        }

        // Adds one delete item, tinted with the app's primary color. It stays hidden until
        // set*ItemChecked finds at least one checked row.
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            mActionMode = actionMode;

            Context context = getActivity().getBaseContext();
            mDeleteMenu = menu.add(0, DELETE_MENU_ITEM, 0, getString(R.string.delete));

            Drawable trashIcon = AppCompatResources.getDrawable(context, R.drawable.titlebar_icon_trash);
            DrawableCompat.setTint(trashIcon, ContextCompat.getColor(context, R.color.appPrimaryColor));
            mDeleteMenu.setIcon(trashIcon);
            mDeleteMenu.setVisible(false);
            return true;
        }

        // Every action item goes to the same presenter call. Only the delete item is added to this
        // menu. Returning false leaves the mode open.
        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            presenter.onActionItemClicked();
            return false;
        }
    };

    /**
     * Menu item id given to the delete action in onCreateActionMode.
     */
    private static final int DELETE_MENU_ITEM = 1;
}
