/*
 * Runs the main screen: a pager of six tab fragments under a toolbar, plus a left navigation
 * drawer, acting as the View that MainPresenter drives. onCreate builds the fragments once, binds
 * the views and wires toolbar, drawer and pager through initUI, and only then hands itself to the
 * presenter. The presenter then calls back into the View methods to fill the profile, team info
 * and badge counts, and to open other screens. Each page change invalidates the options menu, so
 * onPrepareOptionsMenu rebuilds the menu and floating button for the pager's current index. Back
 * presses, menu selections and floating-button taps are all forwarded to the fragment at that
 * index. Presenter subscriptions follow onResume and onPause, and everything is released in
 * onDestroy.
 */
package com.peltavex.teamup.ui.main;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.peltavex.teamup.BuildConfig;
import com.peltavex.teamup.R;
import com.peltavex.teamup.api.retrofit.response.PopupNotice;
import com.peltavex.teamup.api.util.UrlUtil;
import com.peltavex.teamup.common.BuildConfigUtil;
import com.peltavex.teamup.common.ContextExtensionKt;
import com.peltavex.teamup.common.TeamUPAnalytics;
import com.peltavex.teamup.common.TeamUPApplication;
import com.peltavex.teamup.contacttracing.ContactTracingActivity;
import com.peltavex.teamup.contacttracing.ContactTracingAllowChanger;
import com.peltavex.teamup.custom.AlertDialogManager;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.MyProgressDialog;
import com.peltavex.teamup.custom.PagerSlidingTabStrip;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.custom.TeamUPSearchView;
import com.peltavex.teamup.custom.WideBottomDialog;
import com.peltavex.teamup.data.model.InitNewsCountInfo;
import com.peltavex.teamup.data.model.NavTeamInfo;
import com.peltavex.teamup.data.model.ProfileInfo;
import com.peltavex.teamup.data.model.TeamInfo;
import com.peltavex.teamup.data.preference.ConfigPreferences;
import com.peltavex.teamup.data.preference.EstSharedPreference;
import com.peltavex.teamup.domain.model.NavTeamInfoAlert;
import com.peltavex.teamup.permission.CheckAndRequestExternalStoragePermission;
import com.peltavex.teamup.repository.MyProfileRepository;
import com.peltavex.teamup.repository.TeamRepository;
import com.peltavex.teamup.ui.dialog.ChangePasswordDialogFragment;
import com.peltavex.teamup.ui.explorer.LocalFileExplorerActivity;
import com.peltavex.teamup.ui.feedgroup.FeedGroupTabFragment;
import com.peltavex.teamup.ui.feedgroup.FeedGroupType;
import com.peltavex.teamup.ui.feedgroup.create.CreateFeedGroupActivity;
import com.peltavex.teamup.ui.filecollection.FileCollectionActivity;
import com.peltavex.teamup.ui.info.AppInformationActivity;
import com.peltavex.teamup.ui.inform.InformFragment;
import com.peltavex.teamup.ui.inform.InformPresenter;
import com.peltavex.teamup.ui.language.LanguageSelectActivity;
import com.peltavex.teamup.ui.note.list.NoteListActivity;
import com.peltavex.teamup.ui.people.common.UserSearchHintProvider;
import com.peltavex.teamup.ui.popupnotice.PopupNoticeActivity;
import com.peltavex.teamup.ui.profile.UserProfileEditActivity;
import com.peltavex.teamup.ui.room.RoomFragment;
import com.peltavex.teamup.ui.schedule.calendar.ScheduleMainActivity;
import com.peltavex.teamup.ui.setting.AppSettingActivity;
import com.peltavex.teamup.ui.teamswitch.TeamSwitchDialogActivity;
import com.peltavex.teamup.ui.timeline.TimelineAdapter;
import com.peltavex.teamup.ui.timeline.TimelineFragment;
import com.peltavex.teamup.ui.todo.box.TodoBoxActivity;
import com.peltavex.teamup.ui.userlist.UserFragment;
import com.peltavex.teamup.ui.vote.box.VoteBoxActivity;
import com.peltavex.teamup.ui.web.WebPageActivity;
import com.peltavex.teamup.ui.web.WebViewFragment;
import com.peltavex.teamup.util.AndroidUtilities;
import com.peltavex.teamup.util.Logger;
import com.peltavex.teamup.util.PermissionUtils;
import com.peltavex.teamup.util.RxUtil;
import com.peltavex.teamup.util.SnackbarEx;
import com.peltavex.teamup.util.Utility;
import com.peltavex.teamup.util.launcher.GlobalUriLauncher;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements MainContract.View for presenter callbacks, OnTouchListener for the pager only, and
 * OnPageChangeListener, which is registered through the tab strip in setPager.
 */
@AndroidEntryPoint
public class MainViewActivity extends Hilt_MainViewActivity implements MainContract.View
		, View.OnTouchListener
		, ViewPager.OnPageChangeListener
		, TimelineAdapter.FunctionClickListener {

    private final static String TAG = MainViewActivity.class.getSimpleName();

    /**
     * Tab indices double as pager positions and as indexes into the adapter's fragment, title and
     * icon arrays. All of these are built in this same order with six entries, so a new tab needs
     * a new constant and a new entry in every one of those arrays.
     */
    public static final int TAB_FEEDGROUP = 0;
    public static final int TAB_FEEDLIST = 1;
    public static final int TAB_ROOMLIST = 2;
    public static final int TAB_ORGANIZATION = 3;
    public static final int TAB_INFORM = 4;
	public static final int TAB_WEBVIEW = 5;

    /**
     * Request codes are matched in onActivityResult and must stay distinct from each other and
     * from 706, which is forwarded to the user fragment.
     */
    private static final int REQUEST_TEAM_SWITCH = 2;
    /**
     * Public so that other code can start a post screen with it. An OK result for this code only
     * shows a completion snackbar here.
     */
    public static final int REQUEST_POST_FEED = 1001;

    private static final int REQUEST_USER_PROFILE_EDIT = 1;

    /**
     * Seeds prevPos and currentSelectedPos, is passed to tabs.setViewPager, and is the starting
     * tab whenever the last tab is not restored.
     */
    private static final int DEFAULT_TAB_POSITION = TAB_FEEDLIST;

    @BindView(R.id.main_drawer_controller)
    DrawerLayout drawerController;
    @BindView(R.id.floating_menu)
    ImageView floatingMenu;
    /**
     * Toolbar id comes from the com.peltavex.teamup.hshi R class rather than the app's own R.
     */
    @BindView(com.peltavex.teamup.hshi.R.id.toolbar)
    Toolbar vToolbar;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    /**
     * Same ViewPager that the timeline fragment receives as its parent pager; onTouch checks this
     * id to tell its events apart.
     */
    @BindView(R.id.feed_detail_header_photo_pager)
    SlideControlViewPager pager;

    // top nav_bar
    @BindView(R.id.teamName)
    TextView teamNameView;
    @BindView(R.id.teamSwitch)
    View teamSwitch;

    // left nav_bar
    @BindView(R.id.main_nav_profile)
    JRCircleImageView profileImageView;
    @BindView(R.id.main_nav_username)
    TextView nameTextView;
    @BindView(R.id.main_nav_email)
    TextView email;
    @BindView(R.id.main_nav_edit_profile)
    RelativeLayout editProfile;
    @BindView(R.id.main_nav_notice_new)
    ImageView vNoticeNew;

    @BindView(R.id.main_nav_schedule)
    LinearLayout vNavSchedule;
    @BindView(R.id.main_nav_vote)
    LinearLayout vNavVote;
    @BindView(R.id.main_nav_task)
    LinearLayout vNavTodo;
    @BindView(R.id.main_nav_make_team)
    LinearLayout vNavMakeTeam;
    @BindView(R.id.main_nav_customer_service)
    LinearLayout vNavCustomerService;
    @BindView(R.id.main_nav_notice)
    LinearLayout vNavNotice;
    @BindView(R.id.main_nav_note)
    LinearLayout vNavNote;
    @BindView(R.id.note_badge)
    TextView vNoteCountView;
    @BindView(R.id.vote_badge)
    TextView vVoteCountView;
    @BindView(R.id.task_badge)
    TextView vTodoCountView;
    @BindView(R.id.schedule_badge)
    TextView vScheduleCountView;

    /**
     * Container for the team license, storage and member rows. It is first shown or hidden by
     * setNavTeamLicense from a build flag, then shown by showNavTeamInfo or made INVISIBLE by
     * hideNavTeamInfo.
     */
    @BindView(R.id.main_nav_team)
    ViewGroup navTeamContainer;
    @BindView(R.id.main_nav_team_license)
    TextView navTeamLicense;
    @BindView(R.id.main_nav_team_storage)
    TextView navTeamStorage;
    @BindView(R.id.main_nav_team_storage_limit)
    TextView navTeamStorageLimit;
    @BindView(R.id.main_nav_team_storage_alert)
    ImageView navTeamStorageAlert;
    @BindView(R.id.main_nav_team_member)
    TextView navTeamMember;
    @BindView(R.id.main_nav_team_member_limit)
    TextView navTeamMemberLimit;
    @BindView(R.id.main_nav_team_member_alert)
    ImageView navTeamMemberAlert;
    @BindView(R.id.main_nav_team_alert)
    TextView navTeamAlert;
    @BindView(R.id.main_nav_team_invite)
    LinearLayout navTeamInvite;
    @BindView(R.id.main_nav_team_name_saas)
    TextView navTeamNameSaaS;
    /**
     * Drawer header: setDrawerLayout pads it below the status bar, and onResume recolors it from
     * the theme on every resume.
     */
    @BindView(R.id.main_nav_header_layout)
    ConstraintLayout vNavTopLayout;
    /**
     * SaaS header views are swapped in for the default header and menu by setSaaSUI when
     * ENABLE_SAAS_MAIN_NAVIGATION_UI is set.
     */
    @BindView(R.id.main_nav_profile_container_saas)
    ViewGroup navProfileContainerSaaS;
    @BindView(R.id.main_nav_profile_saas)
    JRCircleImageView profileImageViewSaaS;
    @BindView(R.id.main_nav_username_saas)
    TextView navUsernameSaaS;
    @BindView(R.id.main_nav_message_saas)
    TextView navUserMessageSaaS;
    @BindView(R.id.main_nav_container)
    View mainNavigation;
    @BindView(R.id.main_nav_cloud)
    ConstraintLayout vNavCloud;
    @BindView(R.id.main_nav_mobile_sso)
    View navMobileSSO;
    @BindView(R.id.main_nav_mind_talk)
    View navMindTalk;
    @BindView(R.id.main_nav_contact_tracing)
    View navContactTracing;
    @BindView(R.id.nav_download_filelist_saas)
    LinearLayout vNavDownloadSaaS;
    @BindView(R.id.nav_cloud_saas)
    LinearLayout vNavCloudSaaS;

    /**
     * Cast to MainContract.CmcView in onCreate when isCmc() is true, so in that build the layout's
     * view behind this id must implement that interface.
     */
    @BindView(R.id.cmc_navigation_cell)
    LinearLayout vNavCmc;

    /**
     * Injected fields are filled by Hilt during super.onCreate, so they are usable from the first
     * line after that call.
     */
    @Inject
    MainPresenter presenter;
    @Inject
    MyProfileRepository myProfileRepository;
    @Inject
    TeamRepository teamRepository;
    @Inject
    ConfigPreferences configPreferences;
    @Inject
    CheckAndRequestExternalStoragePermission checkAndRequestExternalStoragePermission;

    /**
     * Created in setDrawerLayout, synced in onPostCreate and told of configuration changes; both
     * callbacks assume initUI already ran.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private ActionBar actionBar;

    /**
     * Team switch views live inside the menu's action view. They are looked up again on every
     * onPrepareOptionsMenu, so they are null until the first menu is prepared.
     */
    private JRCircleImageView teamSwitchProfile;
    @Nullable
    private ImageView teamSwitchNewsArrived;

    /**
     * Fragments register these through the setOn*Updater methods. Each is null until registered,
     * and each call is guarded by a null check where it is used.
     */
    private Updater mRoomUpdater = null;
    private Updater mUserUpdater = null;
    private Updater mNewsUpdater = null;

    /**
     * Holds the result of the current tab's onBack; only a true value lets onBackPressed go on to
     * change tabs or exit.
     */
    private boolean completeBackTask = false;
    /**
     * Two-press exit flag: set by the first back press on TAB_FEEDLIST, and cleared in
     * onPageSelected whenever another tab is selected.
     */
    private boolean finishable = false;

    /**
     * The adapter returns these same six instances for every position, so casting
     * adapter.getItem(TAB_X) yields the matching field below.
     */
    private TabPagerAdapter adapter;
    private FeedGroupTabFragment feedGroupFragment;
    private TimelineFragment timelineFragment;
    private RoomFragment roomFragment;
    private UserFragment userFragment;
    private InformFragment informFragment;
    private WebViewFragment webViewFragment;

    /**
     * Holds the storage-permission subscriptions from launchDownloadFiles; it is cleared in
     * onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Both are updated only in onPageSelected. prevPos lets the scroll-idle handler know that
     * TAB_INFORM was just left.
     */
    private int prevPos = DEFAULT_TAB_POSITION;
    private int currentSelectedPos = DEFAULT_TAB_POSITION;

    /**
     * Badge TextViews indexed by tab constant; filled in setPager and read by
     * getTabAlertView(int).
     */
    private ArrayList<TextView> tabAlertViews;
    /**
     * Key in this activity's private preferences. It is written in onStop and read in setPager,
     * both only when ENABLE_RESTORE_LAST_TAB is set.
     */
    private final String TAB_STORE_KEY = "tab_store_key";

    /**
     * Created in onCreate and disposed and nulled in onDestroy. The showContactTracingAgreeDialog
     * and executeRtlsScheme callbacks rely on it being set.
     */
    private ContactTracingAllowChanger contactTracingAllowChanger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        // Theme is applied before setContentView so the inflated layout resolves its theme
        // attributes, such as userCustomColor, from the stored theme.
        setTheme(EstSharedPreference.getInstance().getThemeResId(getResources()));
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Runs before the fragments below are created. On recreation it removes every fragment the
        // manager restored, because the adapter is handed fresh instances instead.
        checkNeedClearFragments(savedInstanceState);
        feedGroupFragment = FeedGroupTabFragment.Companion.create(null, FeedGroupType.FeedType.FEED_GROUP);
        timelineFragment = new TimelineFragment();
        // Timeline gets the pager, which is also the view whose touches toggle the timeline's
        // swipe-to-refresh in onTouch.
        timelineFragment.setParentPager(pager);
        roomFragment = new RoomFragment();
        userFragment = new UserFragment();
        informFragment = new InformFragment();
	    webViewFragment = new WebViewFragment();
        // The callback ignores its allow argument and always sets ShowContactTracingDialog to true
        // before returning Unit.
        contactTracingAllowChanger = new ContactTracingAllowChanger(
                MainViewActivity.this,
                myProfileRepository,
                EstSharedPreference.getInstance(),
                allow -> {
                    EstSharedPreference.getInstance().setShowContactTracingDialog(true);
                    return Unit.INSTANCE;
                });
        // The presenter reads the launch intent here, before the UI is built, to decide on the
        // invite popup.
        presenter.checkShowingInvitePopup(getIntent());

        // initUI must run before onUIInit, because the presenter may call View methods right away
        // that use the adapter, pager, actionBar and drawer.
        initUI();
        presenter.onUIInit(this);
        TeamUPAnalytics.sendTimelineScreenHit();

        // The CMC view is handed over only in that build; otherwise vNavCmc is left for
        // disableCmcNavigation to hide.
        if (BuildConfigUtil.Company.isCmc()) {
            presenter.onCmcViewInit((MainContract.CmcView) vNavCmc);
        }
        // The mobile SSO row is made visible only here; without the flag it keeps the visibility
        // it has in the layout.
        if (BuildConfig.ENABLE_MOBILE_SSO) {
            navMobileSSO.setVisibility(View.VISIBLE);
        }
        if (BuildConfigUtil.Company.isNH()) {
            presenter.checkPopupNotice();
        }
        presenter.initTeamsNewsRemote();
        presenter.initTeamInfo();
        // The team index is read when the row is clicked, so the invite page opens for the team
        // current at that moment, not at creation.
        navTeamInvite.setOnClickListener(v -> startActivity(
                new Intent(MainViewActivity.this, WebPageActivity.class)
                        .putExtra("Mode", WebPageActivity.INVITE_TEAM_USER)
                        .putExtra("TeamIndex", teamRepository.getTeamIndex())
        ));

        presenter.initTeamsNewsCountStream();
        // The team switch tutorial is opened over this screen on each creation for as long as the
        // preference reports it available.
        if (configPreferences.isTutorialTeamSwitchAvailable()) {
            startActivity(new Intent(getApplicationContext(), MainTeamSwitchBalloonActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // subscribe here is paired with unsubscribe in onPause, so presenter streams run only
        // while the screen is in the foreground.
        presenter.subscribe();
        presenter.getTabAlertCount();
        presenter.checkCurrentAppVersion(getApplicationContext());
        presenter.onResume();
        // onDrawerOpened does not fire again for a drawer that was already open, so the presenter
        // is told of the open drawer directly on resume.
        if (drawerController != null && drawerController.isDrawerOpen(GravityCompat.START)) {
            presenter.onNavOpen();
        }
        // Reapplied on every resume so a theme stored elsewhere is picked up on return; the header
        // color is then read from the userCustomColor attribute of that theme.
        setTheme(EstSharedPreference.getInstance().getThemeResId(getResources()));
        vNavTopLayout.setBackgroundColor(ContextExtensionKt.getColorFromAttr(this, R.attr.userCustomColor));
        presenter.getWebviewUrls();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    /**
     * The fragment at the current page must implement OnFloatingMenuClickListener. The button is
     * only visible on TAB_FEEDLIST and TAB_ROOMLIST, because changeFloatingMenu hides it on every
     * other tab.
     */
    private void onClickedFloatMenu() {
        ((OnFloatingMenuClickListener) adapter.getItem(pager.getCurrentItem())).onFloatingMenuClicked();
    }

    /**
     * Rebuilt from scratch on every call; onPageSelected calls invalidateOptionsMenu, so each tab
     * change clears the menu and inflates the current tab's menu resource again.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();

        // The custom title view is cleared first so that only TAB_FEEDLIST, which sets its own,
        // shows one; the other tabs use the plain title.
        actionBar.setCustomView(null);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        switch (pager.getCurrentItem()) {
            case TAB_FEEDGROUP:
                actionBar.setTitle(getString(R.string.main_tab_board));

                // The search item is wired to the group feed fragment only when it has a
                // TeamUPSearchView action view; the team switch item setup is delegated to the
                // same fragment.
                getMenuInflater().inflate(R.menu.actionbar_grouplist_menu, menu);
                MenuItem searchFeedGroup = menu.findItem(R.id.action_search_feedgroup);
                changeFloatingMenu(null);

                if (searchFeedGroup != null) {
                    TeamUPSearchView searchView = (TeamUPSearchView) searchFeedGroup.getActionView();
                    if (searchView != null) {
                        searchView.setQueryHintWithoutIcon(getResources().getString(R.string.search_groupfeed));
                        ((FeedGroupTabFragment) adapter.getItem(TAB_FEEDGROUP)).bindSearchViewListener(searchView, searchFeedGroup);
                        ((FeedGroupTabFragment) adapter.getItem(TAB_FEEDGROUP)).initTeamSwitchMenuItem(menu);
                    }
                }
                break;

            case TAB_FEEDLIST:
                actionBar.setDisplayShowTitleEnabled(false);

                // This local is the adapter's item, the same instance as the field it shadows.
                TimelineFragment timelineFragment = (TimelineFragment) adapter.getItem(TAB_FEEDLIST);
                actionBar.setCustomView(R.layout.actionbar_main_tab_feed);

                ((TextView) actionBar.getCustomView().findViewById(R.id.actionbarTitle))
                        .setText(timelineFragment.getCurrentFeedTypeTitle());
                changeFloatingMenu(FloatingMenuType.POST);
                getMenuInflater().inflate(R.menu.timeline_black, menu);

                // Tapping the custom title opens a bottom dialog that preselects
                // getFeedTypeIndex(). Picking position p switches the timeline to
                // getFeedTypeByIndex(p) and rewrites the title from the updated feed type.
                actionBar.getCustomView().setOnClickListener(v -> new WideBottomDialog(
                        MainViewActivity.this,
                        getResources().getStringArray(R.array.dialog_feed_type),
                        timelineFragment.getFeedTypeIndex(),
                        selectedPosition -> {
                            ((TimelineFragment) adapter.getItem(TAB_FEEDLIST)).changeFeedType(
                                    timelineFragment.getFeedTypeByIndex(selectedPosition));
                            ((TextView) actionBar.getCustomView().findViewById(R.id.actionbarTitle))
                                    .setText(timelineFragment.getCurrentFeedTypeTitle());
                        }
                ).show(getSupportFragmentManager(), "selectFeedType"));
                break;
            case TAB_ROOMLIST:
                actionBar.setTitle(getString(R.string.main_tab_chat));
                getMenuInflater().inflate(R.menu.actionbar_roomlist_menu, menu);

                changeFloatingMenu(FloatingMenuType.NEW);

                // With SHOW_NOTE_INVITE off, the note invite item is hidden if the menu resource
                // has one.
                if (!BuildConfig.SHOW_NOTE_INVITE) {
                    MenuItem item = menu.findItem(R.id.action_note_invite);
                    if (item != null) {
                        item.setVisible(false);
                    }
                }
                break;
            // Search, go-to-my-department and team switch items are taken from the freshly
            // inflated menu; the search listener below toggles the other two.
            case TAB_ORGANIZATION:
                actionBar.setTitle(getString(R.string.main_tab_coworker));
                getMenuInflater().inflate(R.menu.actionbar_userlist_menu, menu);

                final MenuItem goToMyDept = menu.findItem(R.id.action_go_to_my_dept);
                final MenuItem searchUser = menu.findItem(R.id.action_search_user);
                final MenuItem teamSwitch = menu.findItem(R.id.action_team_switch);
                changeFloatingMenu(null);

                ((UserFragment) adapter.getItem(TAB_ORGANIZATION)).bindMyButton(goToMyDept);

	            if (searchUser != null) {
                    TeamUPSearchView searchView = (TeamUPSearchView) searchUser.getActionView();
                    if (searchView != null) {
                        UserSearchHintProvider userSearchHintProvider = UserSearchHintProvider.INSTANCE;
                        int stringId = userSearchHintProvider.getUserSearchHint();
                        searchView.setQueryHintWithoutIcon(getResources().getString(stringId));

                        ((UserFragment)adapter.getItem(TAB_ORGANIZATION)).bindSearchViewListener(searchUser, searchView);
                    }

                    // Expanding search hides the department and team switch items so the search
                    // field gets the room, and collapsing shows both again. Returning true lets
                    // the expand or collapse go ahead.
                    searchUser.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                        @Override
                        public boolean onMenuItemActionExpand(MenuItem menuItem) {
                            goToMyDept.setVisible(false);
                            teamSwitch.setVisible(false);
                            return true;
                        }

                        @Override
                        public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                            goToMyDept.setVisible(true);
                            teamSwitch.setVisible(true);
                            return true;
                        }
                    });
                }
                break;
            case TAB_INFORM:
                actionBar.setTitle(getString(R.string.main_tab_news));
                getMenuInflater().inflate(R.menu.actionbar_news_menu, menu);
                changeFloatingMenu(null);
                break;
			case TAB_WEBVIEW:
				actionBar.setTitle(getString(R.string.main_tab_webview));
				getMenuInflater().inflate(R.menu.actionbar_webview_menu, menu);
				changeFloatingMenu(null);
				break;
        }

        // Runs for every tab, so each inflated menu resource has to contain action_team_switch
        // with an action view that holds team_switch_profile and team_switch_badge.
        addTeamSwitchMenuClickListener(menu);
        MenuItem teamSwitchMenu = menu.findItem(R.id.action_team_switch);
        View teamSwitchActionView = teamSwitchMenu.getActionView();
        teamSwitchProfile = teamSwitchActionView.findViewById(R.id.team_switch_profile);
        teamSwitchNewsArrived = teamSwitchActionView.findViewById(R.id.team_switch_badge);
        // Called after the views are found, so the streams that fill the team switch profile and
        // badge write into the views of this menu.
        presenter.initTeamsNewsCountCacheStream();
        presenter.initTeamSwitchProfile();
        return true;
    }

    /**
     * null hides the button; NEW shows the plus icon and POST the write icon. Only
     * onPrepareOptionsMenu calls this, so the button follows the current tab.
     */
    private void changeFloatingMenu(@Nullable FloatingMenuType floatingMenuType) {
        if (floatingMenuType == null) {
            floatingMenu.setVisibility(View.GONE);
        } else {
            switch (floatingMenuType) {
                case NEW:
                    floatingMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_plus_white));
                    break;
                case POST:
                    floatingMenu.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_write_white));
                    break;
            }
            floatingMenu.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handing the item to the current page's fragment and returning its result means unhandled
     * items fall through to the framework.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return adapter.getItem(pager.getCurrentItem()).onOptionsItemSelected(item);
    }

    /**
     * A menu item with its own action view receives taps on that view, not through
     * onOptionsItemSelected, so the click listener is set on the action view.
     */
    private void addTeamSwitchMenuClickListener(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_team_switch);
        View actionView = item.getActionView();
        if (actionView != null) {
            actionView.setOnClickListener(v -> startTeamSwitchDialogActivity());
        }
    }

    /**
     * Started for a result so that onActivityResult can show the team-changed snackbar when it
     * returns RESULT_OK.
     */
    @Override
    public void startTeamSwitchDialogActivity() {
        Intent intent = TeamSwitchDialogActivity.Companion.createIntent(this, teamRepository.getTeamIndex());
        startActivityForResult(intent, REQUEST_TEAM_SWITCH);
    }

    /**
     * Syncing after restore makes the drawer toggle's indicator match whether the drawer was left
     * open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Order: close an open drawer. Otherwise ask the current tab's fragment; if it returns true,
     * leave the web view, go back to TAB_FEEDLIST, log out, or run the two-press exit. For
     * example, on TAB_ROOMLIST with onBack true, the pager returns to TAB_FEEDLIST. A first press
     * there shows the finish_app snackbar, and a second press finishes.
     */
    @Override
    public void onBackPressed() {
        if (drawerController.isDrawerOpen(GravityCompat.START)) {
            drawerController.closeDrawer(GravityCompat.START);
        } else {
            switch (pager.getCurrentItem()) {
                case TAB_FEEDGROUP:
		            // A false onBack means the fragment handled the press itself, so nothing below
		            // runs; TAB_FEEDLIST has no fragment check and always continues.
		            completeBackTask = ((FeedGroupTabFragment) adapter.getItem(TAB_FEEDGROUP)).onBack();
		            break;
	            case TAB_FEEDLIST:
		            completeBackTask = true;
		            break;
	            case TAB_ROOMLIST:
		            completeBackTask = ((RoomFragment) adapter.getItem(TAB_ROOMLIST)).onBack();
		            break;
	            case TAB_ORGANIZATION:
		            completeBackTask = ((UserFragment) adapter.getItem(TAB_ORGANIZATION)).onBack();
		            break;
	            case TAB_INFORM:
		            completeBackTask = ((InformFragment) adapter.getItem(TAB_INFORM)).onBack();
		            break;
	            case TAB_WEBVIEW:
		            completeBackTask = ((WebViewFragment) adapter.getItem(TAB_WEBVIEW)).onBack();
		            break;
            }

            if (completeBackTask) {
                // On TAB_WEBVIEW the press goes to the web view fragment instead of switching
                // tabs.
                if (pager.getCurrentItem() == TAB_WEBVIEW) {
                    webViewFragment.onBackPress();
                } else if (pager.getCurrentItem() != TAB_FEEDLIST) {
                    pager.setCurrentItem(TAB_FEEDLIST, true);
                } else if (BuildConfigUtil.Company.isNH()) {
                	// When isNH() is true, the last back press on the timeline opens the logout
                	// confirmation instead of the two-press exit.
                	logout();
                } else if (finishable) {
                    super.finish();
                } else {
                    // The second press finishes only while finishable is still true; selecting any
                    // other tab in between resets it through onPageSelected.
                    finishable = true;
                    SnackbarEx.make(this, getString(R.string.finish_app), Snackbar.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The changer is disposed and dropped first, then both presenter subscription sets and the
        // local disposables are released before the framework teardown.
        contactTracingAllowChanger.dispose();
        contactTracingAllowChanger = null;
        presenter.unsubscribe();
        presenter.destroyUnsubscribe();
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        //For Restore Last Selected Tab
        if (BuildConfig.ENABLE_RESTORE_LAST_TAB) {
            // Saved in onStop, before super, so the visible tab is stored each time the screen
            // leaves the foreground.
            saveCurrentTabIndex();
        }

        super.onStop();
    }

    private void saveCurrentTabIndex() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(TAB_STORE_KEY, pager.getCurrentItem());
        // commit writes synchronously, so the index is on disk when onStop continues.
        editor.commit();
    }

    private int getRecentSelectedTabIndex() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // Falls back to TAB_FEEDLIST when nothing has been saved yet.
        return preferences.getInt(TAB_STORE_KEY, TAB_FEEDLIST);
    }

    /**
     * The disable and enable callbacks below only toggle drawer rows. GONE takes a row out of the
     * layout, so the remaining rows close up.
     */
    @Override
    public void disableCloudFunction() {
        vNavCloud.setVisibility(View.GONE);
        vNavCloudSaaS.setVisibility(View.GONE);
    }

    @Override
    public void disableTeamCreation() {
        vNavMakeTeam.setVisibility(View.GONE);
    }

    @Override
    public void enableTeamCreation() {
        vNavMakeTeam.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableCustomerService() {
        vNavCustomerService.setVisibility(View.GONE);
    }

    @Override
    public void disableNoticeService() {
        vNavNotice.setVisibility(View.GONE);
    }

    @Override
    public void enableNoticeService() {
        vNavNotice.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableCmcNavigation() {
        vNavCmc.setVisibility(View.GONE);
    }

    @Override
    public void disableEmail() {
        email.setVisibility(View.GONE);
    }

    @Override
    public void disableNoteFunction() {
        vNavNote.setVisibility(View.GONE);
    }

    /**
     * Group feed creation is left to the presenter, which decides what to open.
     */
    @Override
    public void onNewFeedGroupClicked() {
        presenter.onGroupFeedCreateRequested();
    }

    /**
     * One updater per slot: a later call replaces the earlier one, and passing null detaches it.
     */
    public void setOnRoomUpdater(Updater updater) {
        this.mRoomUpdater = updater;
    }

    public void setOnUserUpdater(Updater updater) {
        this.mUserUpdater = updater;
    }

    public void setOnNewsUpdater(Updater updater) {
        this.mNewsUpdater = updater;
    }

    private void checkNeedClearFragments(Bundle savedInstanceState) {
        // Nothing is removed on a fresh start, because no fragments exist yet.
        if (savedInstanceState != null) {
            List<Fragment> list = getSupportFragmentManager().getFragments();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (list != null) {
                for (Fragment fragment : list) {
                    if (fragment != null) {
                        ft.remove(fragment);
                    }
                }
            }
            // commitAllowingStateLoss does not throw if the state has already been saved; null
            // entries in the list were skipped above.
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Order matters: setToolbar sets actionBar, which setPager uses for the title, and the drawer
     * toggle needs the toolbar already set as the action bar.
     */
    private void initUI() {
        setToolbar();
        setDrawerLayout();
        setPager();
        setFloatingMenu();
        setSaaSUI();
        setNavTeamLicense();
        setNavByConfig();
    }

    private void setToolbar() {
        setSupportActionBar(vToolbar);
        actionBar = getSupportActionBar();
        // Shows the home indicator, which the drawer toggle turns into the drawer button.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void setDrawerLayout() {
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        vNavTopLayout.setPadding(0, Utility.getStatusBarHeight(getApplicationContext()), 0, 0);
        drawerController.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // Removing any earlier toggle keeps at most one toggle listener on the drawer if this runs
        // again.
        if (mDrawerToggle != null) {
            drawerController.removeDrawerListener(mDrawerToggle);
        }
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerController,
                vToolbar,
                R.string.open_drawer,
                R.string.close_drawer) {
            // Every time the drawer finishes opening, the presenter is told, in addition to the
            // toggle's own animation handling.
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                presenter.onNavOpen();
            }
        };
        drawerController.addDrawerListener(mDrawerToggle);
    }

    private void setPager() {

        // Example: with ENABLE_RESTORE_LAST_TAB set and TAB_INFORM stored, currentTab becomes 4
        // and the inform fragment is flagged to update when created; without the flag the pager
        // opens on TAB_FEEDLIST.
        int currentTab = DEFAULT_TAB_POSITION;
        //For Restore Last Selected Tab
        if (BuildConfig.ENABLE_RESTORE_LAST_TAB) {
            currentTab = getRecentSelectedTabIndex();
            if (currentTab == TAB_INFORM) {
                informFragment.updateWhenCreated = true;
            }
        }

        adapter = new TabPagerAdapter(getSupportFragmentManager(), this,
                new Fragment[] { feedGroupFragment, timelineFragment, roomFragment, userFragment, informFragment, webViewFragment });
        pager.setAdapter(adapter);

        // With six pages, an offscreen limit of 5 keeps every fragment alive from any position;
        // from page 0, for example, pages 1 to 5 all stay within the limit.
        pager.setOffscreenPageLimit(5);
        // Every tab fragment except the timeline starts as not showing; the scroll-idle handler
        // later sets exactly one of these flags.
        feedGroupFragment.setShowing(false);
        roomFragment.isShowing = false;
        userFragment.setShowing(false);
        informFragment.isShowing = false;
	    webViewFragment.setShowing(false);

        tabs.setViewPager(DEFAULT_TAB_POSITION, pager);
        tabs.setOnPageChangeListener(this);

        // Must run after tabs.setViewPager has created the tab children, because each badge is
        // looked up inside them.
        tabAlertViews = getTabAlertView();
        actionBar.setTitle(adapter.getPageTitle(pager.getCurrentItem()));

        // A launch with the home_key extra opens TAB_ORGANIZATION and passes expand_search=true to
        // the user fragment; any other launch opens currentTab.
        if (enteredByHomeKey()) {
            pager.setCurrentItem(TAB_ORGANIZATION);
            Bundle bundle = new Bundle();
            bundle.putBoolean("expand_search", true);
            userFragment.setArguments(bundle);
        } else {
            pager.setCurrentItem(currentTab);
        }
        // Tab click listeners are set after the tab strip has built its children, because they are
        // read back from the tab container.
        setTabClickListener(tabs);
        // The only view given this activity's OnTouchListener.
        pager.setOnTouchListener(this);
    }

    private void setFloatingMenu() {
	    floatingMenu.setOnClickListener(v -> onClickedFloatMenu());
    }

    /**
     * The two header and menu sets are mutually exclusive: the SaaS profile header and download
     * row, or the default header and main navigation.
     */
    private void setSaaSUI() {
        if (BuildConfig.ENABLE_SAAS_MAIN_NAVIGATION_UI) {
            navProfileContainerSaaS.setVisibility(View.VISIBLE);
            vNavTopLayout.setVisibility(View.GONE);
            mainNavigation.setVisibility(View.GONE);
            vNavDownloadSaaS.setVisibility(View.VISIBLE);
        } else {
            navProfileContainerSaaS.setVisibility(View.GONE);
            vNavTopLayout.setVisibility(View.VISIBLE);
            mainNavigation.setVisibility(View.VISIBLE);
            vNavDownloadSaaS.setVisibility(View.GONE);
        }
    }

    private void setNavTeamLicense() {
        if (BuildConfig.SHOW_MAIN_NAV_TEAM_LICENSE) {
            navTeamContainer.setVisibility(View.VISIBLE);
        } else {
            navTeamContainer.setVisibility(View.GONE);
        }
    }

    private void setNavByConfig() {
        vNavVote.setVisibility(BuildConfig.ENABLE_VOTE ? View.VISIBLE : View.GONE);
        vNavTodo.setVisibility(View.VISIBLE);
        vNavSchedule.setVisibility(View.VISIBLE);
    }

    /**
     * The same name goes to the toolbar title view and the SaaS drawer header.
     */
    @Override
    public void showTeamName(String teamName) {
        teamNameView.setText(teamName);
        navTeamNameSaaS.setText(teamName);
    }

    @Override
    public void showTeamSwitch(boolean show) {
        teamSwitch.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPopupNotice(PopupNotice popupNotice) {
        PopupNoticeActivity.Companion.startPopupActivity(MainViewActivity.this, popupNotice);
    }

    /**
     * True only when the launch intent carries a true home_key extra; a missing intent or extra
     * gives false.
     */
    private boolean enteredByHomeKey() {
        return (getIntent() != null && getIntent().getBooleanExtra("home_key", false));
    }

    /**
     * Each tab child's Integer tag is its page position. A tap selects that page; a tap on the
     * page that was already current instead asks that tab's fragment to scroll to top or change
     * its inner tab.
     */
    private void setTabClickListener(PagerSlidingTabStrip tabs) {
        int tabCount = tabs.getTabContainer().getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final int curPos = (Integer) tabs.getTabContainer().getChildAt(i).getTag();
            tabs.getTabContainer().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read before setCurrentItem, so it is the page before the tap. For example, a
                    // tap on tab 2 while on 2 gives prevPos 2 and RoomFragment.moveToTop.
                    int prevPos = pager.getCurrentItem();
                    pager.setCurrentItem(curPos);
                    // TAB_FEEDGROUP falls to default, so tapping it again does nothing extra.
                    switch (curPos) {
                        case TAB_FEEDLIST:
                            if (curPos == prevPos) {
                                ((TimelineFragment) adapter.getItem(curPos)).moveToTop();
                            }
                            break;
                        case TAB_ROOMLIST:
                            if (curPos == prevPos) {
                                ((RoomFragment) adapter.getItem(curPos)).moveToTop();
                            }
                            break;
                        case TAB_ORGANIZATION:
                            if (curPos == prevPos) {
                                ((UserFragment) adapter.getItem(curPos)).moveToTop();
                            }
                            break;
                        case TAB_INFORM:
                            if (curPos == prevPos) {
                                ((InformFragment) adapter.getItem(curPos)).changeTab();
                            }
                            break;
                        case TAB_WEBVIEW:
                            if (curPos == prevPos) {
                                ((WebViewFragment) adapter.getItem(curPos)).changeTab();
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * One handler serves the default and the SaaS profile areas; the presenter decides what to
     * open.
     */
    @OnClick({R.id.main_nav_edit_profile, R.id.main_nav_profile_container_saas})
    void launchEditProfile() {
        presenter.onMainNavEditProfileClicked();
    }

    @OnClick(R.id.main_nav_history)
    void launchHistory() {
        presenter.onMainNavHistoryClicked();
    }

    @OnClick(R.id.main_nav_note)
    void launchNote() {
        presenter.onMainNavNoteClicked();
    }

    @OnClick(R.id.main_nav_vote)
    void launchVoteBox() {
        presenter.onMainNavVoteClicked();
    }

    /**
     * Sends the drawer analytics hit before opening the team's file collection.
     */
    @Override
    public void startTeamFileActivity() {
        TeamUPAnalytics.sendHistoryClickedFromDrawerEventHit();
        startActivity(FileCollectionActivity.createTeamFile(
                this, teamRepository.getTeamIndex()));
    }

    @OnClick({R.id.main_nav_cloud, R.id.main_nav_cloud_saas})
    void launchCloud() {
        presenter.onMainNavCloudClicked();
    }

    @Override
    public void startCloudFileActivity() {
        startActivity(FileCollectionActivity.createCloudRoot(
                teamRepository.getTeamIndex(), getApplicationContext()));
    }

    @Override
    public void startNoteActivity() {
        startActivity(NoteListActivity.Companion.newIntent(this, teamRepository.getTeamIndex()));
    }

    @Override
    public void startVoteBoxActivity() {
        startActivity(VoteBoxActivity.Companion.newIntent(this));
    }

    @Override
    public void disableMainNavigation() {
        mainNavigation.setVisibility(View.GONE);
    }

    /**
     * The team is loaded from the database on an IO thread and the create screen is started on the
     * main thread. On error the stack trace is printed and nothing opens.
     */
    @Override
    public void startCreateGroupFeedActivity() {
        teamRepository.getSimpleTeamFromDb(teamRepository.getTeamIndex())
                .compose(RxUtil.applySingleIOToMainThreadSchedulers())
                .subscribe(
                        teamInfo -> startActivity(CreateFeedGroupActivity.createFeedIntent(this, teamInfo)),
                        Throwable::printStackTrace
                );
    }

    @OnClick(R.id.main_nav_task)
    void onClickTask() {
        startActivity(new Intent(this, TodoBoxActivity.class));
    }

    @OnClick(R.id.main_nav_schedule)
    void onClickSchedule() {
        startActivity(new Intent(this, ScheduleMainActivity.class));
    }

    @OnClick(R.id.main_nav_make_team)
    void launchMakeTeam() {
        presenter.onMainNavMakeTeamClicked();
    }

    @OnClick(R.id.main_nav_select_language)
    void onSelectLanguage() {
        Intent intent = new Intent(this, LanguageSelectActivity.class);
        startActivity(intent);
    }

    /**
     * The password dialog is shown as a fragment under the tag ChangePasswordDialog.
     */
    @OnClick(R.id.main_nav_change_password)
    void onChangeAccountPasswordClick() {
        ChangePasswordDialogFragment dialog = new ChangePasswordDialogFragment();
        dialog.show(getSupportFragmentManager(), "ChangePasswordDialog");
    }

    @OnClick(R.id.main_nav_mind_talk)
    void launchMindTalk() {
        presenter.onMainNavMindTalkClicked();
    }

	/**
	 * Opens the uri with ACTION_VIEW, so whichever app handles it is chosen by the system.
	 */
	@Override
	public void launchInternetBrowser(Uri uri) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(uri);
		startActivity(intent);
	}

    @Override
    public void startMakeTeamActivity() {
        Intent intent = new Intent(getApplicationContext(), WebPageActivity.class);
        intent.putExtra("Mode", WebPageActivity.MAKE_TEAM_FROM_MENU);
        startActivity(intent);
    }

    @OnClick(R.id.main_nav_setting)
    void launchSettings() {
        presenter.onMainNavSettingClicked();
    }

    @Override
    public void startSettingActivity() {
        Intent intent = new Intent(getApplicationContext(), AppSettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.main_nav_contact_tracing)
    void launchContactTracingActivity() {
        Intent intent = new Intent(this, ContactTracingActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.main_nav_download_file, R.id.main_nav_download_file_saas})
    void launchDownloadFiles() {
        // Permission is checked, and requested if needed, each time. Granted opens a file browser
        // and denied shows the permission dialog; the subscription is kept so onDestroy can clear
        // it.
        Disposable disposable = checkAndRequestExternalStoragePermission
                .execute(this)
                .subscribe(
                        isGranted -> {
                            if (isGranted) {
                                startActivity(makeFileBrowserIntentBySdkVersion());
                            } else {
                                PermissionUtils.showPermissionDialog(this);
                            }
                        },
                        Throwable::printStackTrace
                );
        compositeDisposable.add(disposable);
    }

    private Intent makeFileBrowserIntentBySdkVersion() {
        // From API 30 (R) up, the system downloads view is opened; below that, the in-app local
        // file explorer is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return makeExternalBrowserIntent();
        } else {
            return makeLocalFileBrowserIntent();
        }
    }

    private Intent makeExternalBrowserIntent() {
        return new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
    }

    private Intent makeLocalFileBrowserIntent() {
        Intent explorerIntent = new Intent(getApplicationContext(), LocalFileExplorerActivity.class);
        explorerIntent.putExtra("Mode", 0);
        return explorerIntent;
    }

    @OnClick(R.id.main_nav_notice)
    void launchNotice() {
        presenter.onMainNavNoticeClicked();
    }

    @Override
    public void startNoticeActivity() {
        Intent intent = new Intent(getApplicationContext(), WebPageActivity.class);
        intent.putExtra("Mode", WebPageActivity.NOTICE);
        startActivity(intent);
    }

    @OnClick(R.id.main_nav_customer_service)
    void launchCustomerService() {
        presenter.onMainNavCustomerServiceClicked();
    }

    /**
     * The customer service address comes from a string resource and is opened through
     * GlobalUriLauncher with no extra argument.
     */
    @Override
    public void startCustomerService() {
        GlobalUriLauncher.INSTANCE.launchNonFilter(MainViewActivity.this, Uri.parse(getString(R.string.customer_service_url)), null);
    }

    @OnClick(R.id.main_nav_info)
    void launchAppInformation() {
        Intent infoIntent = new Intent(getApplicationContext(), AppInformationActivity.class);
        startActivity(infoIntent);
    }

    /**
     * Also reached from onBackPressed in the isNH() build. Declining just closes the dialog;
     * accepting leaves lock task mode if the app is pinned, then hands a progress dialog to the
     * application's logout.
     */
    @OnClick(R.id.main_nav_logout)
    void logout() {
        AlertDialogManager.with(this)
                .setTitle(R.string.dialog_logout)
                .setPositive(android.R.string.yes, v -> {
                    ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null && AndroidUtilities.isInLockMode(am)) {
                        stopLockTask();
                    }
                    // The progress dialog is passed into logout, so closing it is left to the
                    // application.
                    MyProgressDialog dialog = new MyProgressDialog(this);
                    dialog.show("", getString(R.string.please_wait));
                    TeamUPApplication.getInstance().logout(dialog);
                })
                .setNegative(android.R.string.no, null)
                .show();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.teamName)
    void onClickTeamName() {
        presenter.onTeamChangeClicked();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.main_nav_mobile_sso)
    void onClickNavigateToMobileSSO() {
        presenter.onNavigateToMobileSSO();
    }

    /**
     * The only view given this listener is the pager. While a finger is on it, the timeline's
     * swipe-to-refresh is disabled, so a sideways page swipe is not taken as a pull-to-refresh. It
     * is enabled again on ACTION_UP or ACTION_CANCEL.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 강제로 Enable/Disable 한다.
        if (v.getId() == R.id.feed_detail_header_photo_pager) {
            // Only the timeline's swipe layout is toggled, whichever tab is showing; a null layout
            // is skipped.
            SwipeRefreshLayout swipeRefreshLayout = ((TimelineFragment) adapter.getItem(TAB_FEEDLIST)).getSwipeLayout();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setEnabled(false);
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    swipeRefreshLayout.setEnabled(true);
                }
            }
        }
        // Returning false leaves the event unconsumed, so the pager still handles the swipe.
        return false;
    }

    /**
     * Skips the tab-aware logic in onBackPressed and runs the default back behavior directly.
     */
    public void onSuperBackPressed() {
        super.onBackPressed();
    }

    /**
     * Valid positions are the tab constants 0 to 5, and only after setPager has filled the list.
     */
    public TextView getTabAlertView(int position) {
        return tabAlertViews.get(position);
    }

    private ArrayList<TextView> getTabAlertView() {
        ArrayList<TextView> tabAlertViews = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Assumes the tab container has at least adapter.getCount() children, each holding a
            // main_tab_alert_count view.
            TextView alertView = tabs.getTabContainer().getChildAt(i).findViewById(R.id.main_tab_alert_count);
            tabAlertViews.add(alertView);
        }
        return tabAlertViews;
    }

    /**
     * Reflects the last selected page, which onPageSelected sets before the scroll settles.
     */
    public boolean isShowingRoomTab() {
        return currentSelectedPos == TAB_ROOMLIST;
    }

    /**
     * In the SaaS layout it fills the name, the status message and the SaaS image; otherwise it
     * fills the default image, name and email.
     */
    @Override
    public void setProfile(ProfileInfo profileInfo) {
        if (BuildConfig.ENABLE_SAAS_MAIN_NAVIGATION_UI) {
            navUsernameSaaS.setText(profileInfo.getName());

            // 상태메시지가 없는경우 Gone
            String message = profileInfo.getMessage();
            // An empty status message hides its row, so no blank line is left in the header.
            if (message.isEmpty()) {
                navUserMessageSaaS.setVisibility(View.GONE);
            } else {
                navUserMessageSaaS.setText(profileInfo.getMessage());
                navUserMessageSaaS.setVisibility(View.VISIBLE);
            }

            // A blank or whitespace-only image path loads an empty url, leaving the default
            // thumbnail; otherwise a 400-pixel thumbnail url is built from the path.
            if (Utility.isEmptyTrim(profileInfo.getProfileImage())) {
                profileImageViewSaaS.setImageUrl("",
                        R.drawable.colleague_thumb_default);
            } else {
                profileImageViewSaaS.setImageUrl(UrlUtil.getProfileThumbUrl(profileInfo.getProfileImage(), 400),
                        R.drawable.colleague_thumb_default);
            }
        } else {
            if (Utility.isEmptyTrim(profileInfo.getProfileImage())) {
                profileImageView.setImageUrl("",
                        R.drawable.colleague_thumb_default);
            } else {
                profileImageView.setImageUrl(UrlUtil.getProfileThumbUrl(profileInfo.getProfileImage(), 400),
                        R.drawable.colleague_thumb_default);
            }

            nameTextView.setText(profileInfo.getName());
            email.setText(profileInfo.getEmail());
        }
    }

    @Override
    public void setTeamSwitchProfile(String profileImage) {
        // Does nothing until onPrepareOptionsMenu has found the view in the team switch action
        // view.
        if (teamSwitchProfile == null) {
            return;
        }

        if (Utility.isEmptyTrim(profileImage)) {
            teamSwitchProfile.setImageUrl("", R.drawable.colleague_thumb_default);
        } else {
            teamSwitchProfile.setImageUrl(UrlUtil.getProfileThumbUrl(profileImage, 400),
                    R.drawable.colleague_thumb_default);
        }
    }

    @Override
    public void showDrawerMindTalk(boolean showMindTalk) {
        navMindTalk.setVisibility(showMindTalk ? View.VISIBLE: View.GONE );
    }

    @Override
    public void showDrawerContactTracing(boolean showContactTracing) {
        navContactTracing.setVisibility(showContactTracing ? View.VISIBLE: View.GONE );
    }

    /**
     * Both contact tracing callbacks pass true to the changer created in onCreate.
     */
    @Override
    public void showContactTracingAgreeDialog() {
        contactTracingAllowChanger.requestChangeContactTracingAllow(true);
    }

    /**
     * The title puts the team name into main_popup_invite; accepting opens the invite page for
     * that team's index.
     */
    @Override
    public void showInvitePopup(TeamInfo myTeam) {
        AlertDialogManager.with(this)
                .setTitle(String.format(getString(R.string.main_popup_invite), myTeam.name))
                .setNegative(R.string.push_popup_close, null)
                .setPositive(R.string.do_invite, (view) ->
                        startActivity(new Intent(this, WebPageActivity.class)
                            .putExtra("Mode", WebPageActivity.INVITE_TEAM_USER)
                            .putExtra("TeamIndex", myTeam.index)))
                .show();
    }

	@Override
	public void showUpdateAppDialog() {
		// Posted to the UI thread, so the presenter may call this from any thread.
		runOnUiThread(() -> AlertDialogManager.with(this)
				.setTitle(R.string.alert_app_update)
				.setPositive(R.string.dialog_yes, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// Tries the store uri first, then the web update url; if both fail to
						// start, it shows the wrong_web_url snackbar.
						try {
							Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.update_market_uri)));
							startActivity(updateIntent);
						} catch (Exception e) {
							try {
								Intent updateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.update_url)));
								startActivity(updateIntent);
							} catch (Exception ee) {
								ee.printStackTrace();
								SnackbarEx.make(MainViewActivity.this, getString(R.string.wrong_web_url), Snackbar.LENGTH_SHORT).show();
							}
						}
					}
				})
				.setNegative(R.string.dialog_no, null)
				.show());
	}

    @Override
    public void updateTabAlertCount(InitNewsCountInfo initNewsCountInfo) {

        // The inform count is stored through InformPresenter.setNORMAL_COUNT on every update,
        // whichever tab is showing.
        InformPresenter.setNORMAL_COUNT(initNewsCountInfo.getInformfeed());
        // A tab's own badge is left untouched while that tab is current; it is only written while
        // another tab is shown.
        if (pager.getCurrentItem() != TAB_INFORM) {
            TextView vAlertTabCount = getTabAlertView(TAB_INFORM);
            if (initNewsCountInfo.getInformfeed() > 0) {
                vAlertTabCount.setText(String.valueOf(initNewsCountInfo.getInformfeed()));
                // The appear animation plays only when the badge changes from hidden to shown, not
                // when an already visible count changes.
                if (vAlertTabCount.getVisibility() != View.VISIBLE) {
                    vAlertTabCount.setVisibility(View.VISIBLE);
                    vAlertTabCount.startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.appear_new_feed_alert));
                }
            } else {
                vAlertTabCount.setText("");
                if (vAlertTabCount.getVisibility() != View.GONE) {
                    vAlertTabCount.setVisibility(View.GONE);
                }
            }
        }

        // The news updater gets the full counts every time, even while TAB_INFORM is current.
        if (mNewsUpdater != null) {
            mNewsUpdater.onUpdateNewsCount(initNewsCountInfo);
        }

        if (pager.getCurrentItem() != TAB_ROOMLIST) {
            TextView vChatTabCount = getTabAlertView(TAB_ROOMLIST);
            if (initNewsCountInfo.getChat() > 0) {
                vChatTabCount.setText(String.valueOf(initNewsCountInfo.getChat()));
                vChatTabCount.setVisibility(View.VISIBLE);
            } else {
                vChatTabCount.setVisibility(View.GONE);
            }
        }

        // Drawer badges cap at "99+": 0 hides the badge, 7 shows "7", and 150 shows "99+".
        int newNoteCount = initNewsCountInfo.getNote();
        if (newNoteCount == 0) {
            vNoteCountView.setVisibility(View.GONE);
            vNoteCountView.setText("0");
        } else {
            vNoteCountView.setVisibility(View.VISIBLE);
            String countString = "";
            if (newNoteCount > 99) {
                countString = "99+";
            } else {
                countString = "" + newNoteCount;
            }
            vNoteCountView.setText(countString);
        }

        // The vote badge also stays hidden whenever ENABLE_VOTE is off, whatever the count.
        int newVoteCount = initNewsCountInfo.getVote();
        if (newVoteCount == 0 || !BuildConfig.ENABLE_VOTE) {
            vVoteCountView.setVisibility(View.GONE);
        } else {
            vVoteCountView.setVisibility(View.VISIBLE);
            String countString = "";
            if (newVoteCount > 99) {
                countString = "99+";
            } else {
                countString = "" + newVoteCount;
            }
            vVoteCountView.setText(countString);
        }

        int newTodoCount = initNewsCountInfo.getTodo();
        if (newTodoCount == 0) {
            vTodoCountView.setVisibility(View.GONE);
        } else {
            vTodoCountView.setVisibility(View.VISIBLE);
            String countString = "";
            if (newTodoCount > 99) {
                countString = "99+";
            } else {
                countString = "" + newTodoCount;
            }
            vTodoCountView.setText(countString);
        }

        int newScheduleCount = initNewsCountInfo.getSchedule();
        if (newScheduleCount == 0) {
            vScheduleCountView.setVisibility(View.GONE);
        } else {
            vScheduleCountView.setVisibility(View.VISIBLE);
            String countString = "";
            if (newScheduleCount > 99) {
                countString = "99+";
            } else {
                countString = "" + newScheduleCount;
            }
            vScheduleCountView.setText(countString);
        }

        // Runs after the note badge is set, because the indicator reads that badge's visibility.
        decideHomeAsUpIndicator();
        TeamUPApplication.setAppBadge(this, initNewsCountInfo.getChat() +
                initNewsCountInfo.getInformfeed() + initNewsCountInfo.getNote());
    }

    /**
     * Any non-zero count shows the notice dot, and the drawer indicator is then recomputed.
     */
    @Override
    public void updateNoticeCount(int count) {
        if (count == 0) {
            vNoticeNew.setVisibility(View.GONE);
        } else {
            vNoticeNew.setVisibility(View.VISIBLE);
        }
        decideHomeAsUpIndicator();
    }

    private void decideHomeAsUpIndicator() {
        boolean showDot = vNoteCountView.getVisibility() == View.VISIBLE || vNoticeNew.getVisibility() == View.VISIBLE;
        getSupportActionBar().setHomeAsUpIndicator(showDot ? R.drawable.ic_titlebar_menu_noti : R.drawable.ic_titlebar_menu);
    }

    @Override
    public void startUserProfileEditActivity() {
        // Started for a result so that an OK return lets the presenter reload the profile.
        Intent in = UserProfileEditActivity.Companion.createIntent(this, teamRepository.getTeamIndex());
        startActivityForResult(in, REQUEST_USER_PROFILE_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The checks are independent, so each request code gets only its own branch.
        if (requestCode == REQUEST_USER_PROFILE_EDIT && resultCode == RESULT_OK) {
            presenter.onUserChangedProfile();
        }
        // Code 706 goes to the user fragment unchanged, with any result code.
        if (requestCode == 706) {
            userFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_TEAM_SWITCH && resultCode == RESULT_OK) {
            String message = String.format(getString(R.string.alert_team_change), teamRepository.getTeamName());
            SnackbarEx.make(this, message, Snackbar.LENGTH_SHORT).show();
        }
        if (requestCode == REQUEST_POST_FEED && resultCode == RESULT_OK) {
            SnackbarEx.make(this, getString(R.string.post_feed_complete), Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showNetworkUnavailableError() {
        AlertDialogManager.with(this)
                .setTitle(R.string.network_no_connected_error)
                .show();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do Nothing...
    }

    @Override
    public void onPageSelected(int position) {
        Logger.i(TAG, "onPageSelected : " + position);

        // prevPos keeps the page being left, and the scroll-idle handler reads it.
        prevPos = currentSelectedPos;
        currentSelectedPos = position;

        // The pager is given the selected position and its child count.
        pager.checkPageEnded(position, pager.getChildCount());

        // Leaving TAB_FEEDLIST cancels a pending two-press exit.
        if (position != TAB_FEEDLIST) {
            finishable = false;
        }

        // Makes onPrepareOptionsMenu rebuild the menu, title and floating button for the new page.
        invalidateOptionsMenu();

        // Each tab icon switches to its on drawable when it is the selected position and to its
        // off drawable otherwise, from the adapter's arrays.
        int count = tabs.getTabContainer().getChildCount();
        for (int index = 0; index < count; index++) {
            ImageView icon = tabs.getTabContainer().getChildAt(index).findViewById(R.id.main_tab_icon);
            if (index == position) {
                icon.setImageResource(adapter.getIconResource(index, true));
            } else {
                icon.setImageResource(adapter.getIconResource(index, false));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                // Do Nothing
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                // Casting mNewsUpdater assumes the registered news updater is the InformFragment.
                // Because prevPos changes only in onPageSelected, this runs on each idle until
                // another page is selected.
                if (prevPos == TAB_INFORM) {
                    ((InformFragment) mNewsUpdater).uncheckAllItems();
                }

                // On settle, exactly one fragment's showing flag is set for the current page, then
                // that tab's updater, if registered, is told to refresh. The timeline has no flag,
                // so on TAB_FEEDLIST all five flags are false.
                switch (currentSelectedPos) {
                    case TAB_FEEDGROUP:
                        feedGroupFragment.setShowing(true);
                        roomFragment.isShowing = false;
                        userFragment.setShowing(false);
                        informFragment.isShowing = false;
                        webViewFragment.setShowing(false);
                        // The group feed tutorial reopens each time this tab settles, for as long
                        // as the preference reports it available.
                        if (configPreferences.isTutorialGroupFeedAvailable()) {
                            startActivity(new Intent(getApplicationContext(), MainGroupFeedBalloonActivity.class));
                        }
                        break;
                    case TAB_FEEDLIST:
                        TeamUPAnalytics.sendTimelineScreenHit();
                        feedGroupFragment.setShowing(false);
                        roomFragment.isShowing = false;
                        userFragment.setShowing(false);
                        informFragment.isShowing = false;
                        webViewFragment.setShowing(false);
                        break;
                    case TAB_ROOMLIST:
                        feedGroupFragment.setShowing(false);
                        roomFragment.isShowing = true;
                        userFragment.setShowing(false);
                        informFragment.isShowing = false;
                        webViewFragment.setShowing(false);
                        if (mRoomUpdater != null) {
                            mRoomUpdater.onUpdate();
                        }
                        break;
                    case TAB_ORGANIZATION:
                        feedGroupFragment.setShowing(false);
                        roomFragment.isShowing = false;
                        userFragment.setShowing(true);
                        informFragment.isShowing = false;
                        webViewFragment.setShowing(false);
                        if (mUserUpdater != null) {
                            mUserUpdater.onUpdate();
                        }
                        break;
                    case TAB_INFORM:
                        feedGroupFragment.setShowing(false);
                        roomFragment.isShowing = false;
                        userFragment.setShowing(false);
                        informFragment.isShowing = true;
                        webViewFragment.setShowing(false);
                        if (mNewsUpdater != null) {
                            mNewsUpdater.onUpdate();
                        }
	                    break;
	                // The web view tab has no updater; only its showing flag changes.
	                case TAB_WEBVIEW:
		                feedGroupFragment.setShowing(false);
		                roomFragment.isShowing = false;
		                userFragment.setShowing(false);
		                informFragment.isShowing = false;
		                webViewFragment.setShowing(true);
		                break;
                }
                break;
        }
    }

	/**
	 * Every ErrorType gives the same denied_permission snackbar.
	 */
	@Override
	public void showError(MainContract.ErrorType errorType) {
		SnackbarEx.make(this, getString(R.string.denied_permission), Snackbar.LENGTH_SHORT).show();
	}

    /**
     * onConfirm runs only from the agree button; disagree just closes the dialog.
     */
    @Override
    public void showWarningDialog(Function0<Unit> onConfirm) {
        AlertDialogManager.with(this)
                .setContent(R.string.use_case_warning)
                .setPositive(R.string.agree, view -> onConfirm.invoke())
                .setNegative(R.string.disagree, null)
                .show();
    }

    /**
     * Lists the team names in list order, preselecting currentPosition, and reports the team
     * picked when OK is pressed.
     */
    @Override
    public void showTeamSelectDialog(List<TeamInfo> teams, int currentPosition) {
        CharSequence[] teamNames = new CharSequence[teams.size()];
        for (int i = 0; i < teams.size(); i++) {
            teamNames[i] = teams.get(i).name;
        }

        // A local class holds the selection because a lambda cannot change a captured local. It
        // starts at currentPosition and is updated on each radio tap.
        class SelectedContainer implements DialogInterface.OnClickListener {
            int selected = currentPosition;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected = which;
            }
        }

        SelectedContainer selectedContainer = new SelectedContainer();
        // For example, with currentPosition 1, tapping item 3 then OK passes teams.get(3), and OK
        // with no tap passes teams.get(1); cancel does nothing.
        new AlertDialog.Builder(this)
                .setSingleChoiceItems(teamNames, currentPosition, selectedContainer)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.onTeamChanged(teams.get(selectedContainer.selected)))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void executeRtlsScheme() {
        contactTracingAllowChanger.tryExecuteScheme(true);
    }

    /**
     * No effect before the menu exists; any count above zero shows the badge, and zero or less
     * hides it.
     */
    @Override
    public void showTeamsNewsArrived(int newsCount) {
        if (teamSwitchNewsArrived == null) {
            return;
        }

        teamSwitchNewsArrived.setVisibility(newsCount > 0 ? View.VISIBLE : View.GONE);
    }

    public interface FragmentIndicator {
        boolean onBack();
        boolean onMenuItemSelected(MenuItem item);
    }

    /**
     * Returns the same fragment instances it was built with instead of creating new ones, and
     * gives the tab strip its tab views and on and off icons.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.IconWithBadgeTabProvider {

        private Context context;
        private String[] titles;

        public Fragment[] fragments;

        private final int[] onIcons;
        private final int[] offIcons;

        public TabPagerAdapter(FragmentManager fm, Context context, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
            this.context = context;
            
            // Titles and both icon arrays have fixed length 6 and are indexed by the tab
            // constants, so every position passed in must be 0 to 5.
            titles = new String[6];
            titles[TAB_FEEDGROUP] = context.getString(R.string.main_tab_board);
            titles[TAB_FEEDLIST] = context.getString(R.string.main_tab_feed);
            titles[TAB_ROOMLIST] = context.getString(R.string.main_tab_chat);
            titles[TAB_ORGANIZATION] = context.getString(R.string.main_tab_coworker);
            titles[TAB_INFORM] = context.getString(R.string.main_tab_news);
	        titles[TAB_WEBVIEW] = context.getString(R.string.main_tab_webview);

            offIcons = new int[6];
            offIcons[TAB_FEEDGROUP] = R.drawable.ic_tab_groupfeed_off;
            offIcons[TAB_FEEDLIST] = R.drawable.ic_tab_newfeed_off;
            offIcons[TAB_ROOMLIST] = R.drawable.ic_tab_chat_off_;
            offIcons[TAB_ORGANIZATION] = R.drawable.ic_tab_colleague_off;
            offIcons[TAB_INFORM] = R.drawable.tab_alarm_off;
	        offIcons[TAB_WEBVIEW] = R.drawable.tab_browser_off;

            onIcons = new int[6];
            onIcons[TAB_FEEDGROUP] = R.drawable.ic_tab_groupfeed_on;
            onIcons[TAB_FEEDLIST] = R.drawable.ic_tab_newfeed_on;
            onIcons[TAB_ROOMLIST] = R.drawable.ic_tab_chat_on;
            onIcons[TAB_ORGANIZATION] = R.drawable.ic_tab_colleague_on;
            onIcons[TAB_INFORM] = R.drawable.tab_alarm_on;
	        onIcons[TAB_WEBVIEW] = R.drawable.tab_browser_on;

            Logger.d("this : " + this.toString());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        /**
         * The position is not used, so every tab inflates the same layout; its icon is set later
         * from getIconResource.
         */
        @Override
        public View getTabView(int position) {
            return ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tab_icon_item, null);
        }

        /**
         * isSelected picks the on icon, otherwise the off icon; onPageSelected calls this for
         * every tab on each page change.
         */
        @Override
        public int getIconResource(int position, boolean isSelected) {
            if (isSelected) {
                return onIcons[position];
            } else {
                return offIcons[position];
            }
        }
    }

    /**
     * onUpdate is called when the updater's tab settles; onUpdateNewsCount is called only on the
     * news updater, from updateTabAlertCount.
     */
    public interface Updater {
        void onUpdate();

        void onUpdateNewsCount(InitNewsCountInfo model);
    }

    /**
     * Maps to the floating button icons in changeFloatingMenu: NEW is the plus icon and POST is
     * the write icon.
     */
    private enum FloatingMenuType {
        NEW,
        POST
    }

    @Override
    public void showSnackbar(int stringRes) {
        SnackbarEx.make(this, stringRes, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showNavTeamInfo(NavTeamInfo navTeamInfo) {
        navTeamContainer.setVisibility(View.VISIBLE);

        // A non-null alert shows its message resource, and a null alert hides the alert line.
        NavTeamInfoAlert navTeamInfoAlert = navTeamInfo.getAlertMessage();
        if (navTeamInfoAlert != null) {
            navTeamAlert.setText(navTeamInfoAlert.getMessageId());
            navTeamAlert.setVisibility(View.VISIBLE);
        } else {
            navTeamAlert.setVisibility(View.GONE);
        }

        // With SHOW_MAIN_NAV_TEAM_LICENSE_LABEL on, the label comes from the license type;
        // otherwise a fixed title is shown.
        if (BuildConfig.SHOW_MAIN_NAV_TEAM_LICENSE_LABEL) {
            navTeamLicense.setText(navTeamInfo.getLicenseType().getLicenseStrId());
        } else {
            navTeamLicense.setText(getString(R.string.nav_team_info_title));
        }
        // Storage and member rows follow the same pattern: the current value, then "/" and the
        // limit; the danger flag switches the value to the danger color and shows the row's alert
        // icon.
        navTeamStorage.setText(Utility.makeFileSize(navTeamInfo.getDisk()));
        navTeamStorage.setTextColor(navTeamInfo.isDiskDanger() ? getResources().getColor(R.color._FF5B49) : getResources().getColor(R.color.appPrimaryColor));
        navTeamStorageLimit.setText("/" + Utility.makeFileSize(navTeamInfo.getDiskLimit()));
        navTeamStorageAlert.setVisibility(navTeamInfo.isDiskDanger() ? View.VISIBLE : View.GONE);

        navTeamMember.setText(String.format(getString(R.string.group_member_count), navTeamInfo.getUserCount()));
        navTeamMember.setTextColor(navTeamInfo.isUserCountDanger() ? getResources().getColor(R.color._FF5B49) : getResources().getColor(R.color.appPrimaryColor));
        navTeamMemberLimit.setText("/" + String.format(getString(R.string.group_member_count), navTeamInfo.getUserCountLimit()));
        navTeamMemberAlert.setVisibility(navTeamInfo.isUserCountDanger() ? View.VISIBLE : View.GONE);
        // INVISIBLE, rather than GONE, keeps the invite row's space so the layout does not shift.
        navTeamInvite.setVisibility(navTeamInfo.isUserInvitable() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void hideNavTeamInfo() {
        // INVISIBLE keeps the container's space in the drawer while hiding its content.
        navTeamContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Switches to the timeline and resets it to the feed type at index 0.
     */
    @Override
    public void changeTabToFeedList() {
        pager.setCurrentItem(TAB_FEEDLIST);
        ((TimelineFragment) adapter.getItem(TAB_FEEDLIST)).changeFeedType(
                timelineFragment.getFeedTypeByIndex(0));
    }

    /**
     * Toggles whether the invite row takes clicks; a disabled view does not run its click
     * listener.
     */
    @Override
    public void enableInviteTeam() {
        navTeamInvite.setEnabled(true);
    }

    @Override
    public void disableInviteTeam() {
        navTeamInvite.setEnabled(false);
    }

    /**
     * The url is handed straight to the web view fragment, which is the same instance shown at
     * TAB_WEBVIEW.
     */
    @Override
    public void loadWebviewUrl(String url) {
    	webViewFragment.loadUrl(url);
    }
}
