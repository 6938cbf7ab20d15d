/*
 * Binds the main screen's views to fields of a MainViewActivity and routes their clicks to its
 * methods, then undoes both on request. The constructor looks up every view by id under a source
 * view, casts it to the field's type, and assigns it; for clickable views it also attaches a
 * debounced listener that calls an activity method and keeps the view in a private field. unbind()
 * later clears the activity's view fields and removes those listeners, using the same private
 * fields. The constructor must run after the layout holding these ids is in place, and unbind()
 * can run only once per binding.
 */
package com.peltavex.teamup.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.custom.PagerSlidingTabStrip;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.hshi.R;

/**
 * Holds the activity plus one reference for each view given a click listener, because unbind needs
 * those views again and several of them have no field on the activity.
 */
public class MainViewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats null as meaning it has already run.
   */
  private MainViewActivity target;

  /**
   * Each of the 23 fields of this form keeps a view whose click listener was set in the
   * constructor, so unbind can set that listener back to null; none is read anywhere else.
   */
  private View view2131886511;

  private View view2131886512;

  private View view2131886513;

  private View view2131886516;

  private View view2131886518;

  private View view2131886519;

  private View view2131886520;

  private View view2131886521;

  private View view2131886522;

  private View view2131886523;

  private View view2131886527;

  private View view2131886528;

  private View view2131886533;

  private View view2131886537;

  private View view2131886539;

  private View view2131886542;

  private View view2131886544;

  private View view2131886545;

  private View view2131886546;

  private View view2131886547;

  private View view2131886549;

  private View view2131886550;

  private View view2131886551;

  /**
   * Searches the activity's whole window through its decor view, so the content view must already
   * be set; if it is not, the first required lookup throws an IllegalStateException.
   */
  public MainViewActivity_ViewBinding(MainViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id used below; target is final so the click
   * listeners can capture it.
   */
  public MainViewActivity_ViewBinding(final MainViewActivity target, View source) {
    this.target = target;

    View view;
    // This id resolves through com.peltavex.teamup.hshi.R, while every other id here uses
    // com.peltavex.teamup.R. Changing the toolbar id means editing the layout that R class refers to.
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'vToolbar'", Toolbar.class);
    // findRequiredViewAsType throws an IllegalStateException whose message includes the quoted
    // description if the id is absent or the view is not of the given class, so one bad layout
    // change stops the whole binding at this point.
    target.floatingMenu = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.floating_menu, "field 'floatingMenu'", ImageView.class);
    target.drawerController = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_drawer_controller, "field 'drawerController'", DrawerLayout.class);
    target.profileImageView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_profile, "field 'profileImageView'", JRCircleImageView.class);
    target.profileImageViewSaaS = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_profile_saas, "field 'profileImageViewSaaS'", JRCircleImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_username, "field 'nameTextView'", TextView.class);
    target.navProfileContainerSaaS = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_profile_container_saas, "field 'navProfileContainerSaaS'", ViewGroup.class);
    target.navTeamNameSaaS = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_name_saas, "field 'navTeamNameSaaS'", TextView.class);
    target.navUserMessageSaaS = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_message_saas, "field 'navUserMessageSaaS'", TextView.class);
    target.navUsernameSaaS = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_username_saas, "field 'navUsernameSaaS'", TextView.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.mainNavigation = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_container, "field 'mainNavigation'");
    target.email = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_email, "field 'email'", TextView.class);
    target.vNavTopLayout = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_header_layout, "field 'vNavTopLayout'", ConstraintLayout.class);
    // Clickable views follow a fixed four-step pattern: find the view, cast it into the activity
    // field, store it in a private field for unbind, then attach the listener; the description
    // names both field and method so a failure message points to both.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_edit_profile, "field 'editProfile' and method 'launchEditProfile'");
    target.editProfile = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_edit_profile, "field 'editProfile'", RelativeLayout.class);
    view2131886551 = view;
    // DebouncingOnClickListener from ButterKnife drops a click that arrives while a click on any
    // debounced view is still being handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor argument rather than this.target, so nulling the
        // field in unbind does not stop these calls; only removing the listener does.
        target.launchEditProfile();
      }
    });
    target.vNoticeNew = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_notice_new, "field 'vNoticeNew'", ImageView.class);
    target.vNoteCountView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.note_badge, "field 'vNoteCountView'", TextView.class);
    target.vVoteCountView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.vote_badge, "field 'vVoteCountView'", TextView.class);
    target.vTodoCountView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.task_badge, "field 'vTodoCountView'", TextView.class);
    target.vScheduleCountView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.schedule_badge, "field 'vScheduleCountView'", TextView.class);
    // The pager and the tab strip are only bound here; any link between them is made elsewhere.
    target.pager = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.feed_detail_header_photo_pager, "field 'pager'", SlideControlViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_make_team, "field 'vNavMakeTeam' and method 'launchMakeTeam'");
    target.vNavMakeTeam = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_make_team, "field 'vNavMakeTeam'", LinearLayout.class);
    view2131886518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchMakeTeam();
      }
    });
    // launchCloud is bound both here and to the SaaS cloud view below, so either view opens the
    // same handler.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_cloud, "field 'vNavCloud' and method 'launchCloud'");
    target.vNavCloud = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_cloud, "field 'vNavCloud'", ConstraintLayout.class);
    view2131886516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchCloud();
      }
    });
    // Second binding of launchCloud; both views get their own listener and their own private
    // field, and each is cleared separately in unbind.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.nav_cloud_saas, "field 'vNavCloudSaaS' and method 'launchCloud'");
    target.vNavCloudSaaS = Utils.castView(view, com.peltavex.teamup.R.id.nav_cloud_saas, "field 'vNavCloudSaaS'", LinearLayout.class);
    view2131886512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchCloud();
      }
    });
    // launchDownloadFiles is bound here and again to main_nav_download_filelist further down.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.nav_download_filelist_saas, "field 'vNavDownloadSaaS' and method 'launchDownloadFiles'");
    target.vNavDownloadSaaS = Utils.castView(view, com.peltavex.teamup.R.id.nav_download_filelist_saas, "field 'vNavDownloadSaaS'", LinearLayout.class);
    view2131886513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchDownloadFiles();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_note, "field 'vNavNote' and method 'launchNote'");
    target.vNavNote = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_note, "field 'vNavNote'", LinearLayout.class);
    view2131886523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchNote();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_vote, "field 'vNavVote' and method 'launchVoteBox'");
    target.vNavVote = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_vote, "field 'vNavVote'", LinearLayout.class);
    view2131886537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchVoteBox();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_task, "field 'vNavTodo' and method 'onClickTask'");
    target.vNavTodo = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_task, "field 'vNavTodo'", LinearLayout.class);
    view2131886542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTask();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_schedule, "field 'vNavSchedule' and method 'onClickSchedule'");
    target.vNavSchedule = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_schedule, "field 'vNavSchedule'", LinearLayout.class);
    view2131886533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSchedule();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_customer_service, "field 'vNavCustomerService' and method 'launchCustomerService'");
    target.vNavCustomerService = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_customer_service, "field 'vNavCustomerService'", LinearLayout.class);
    view2131886527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchCustomerService();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_notice, "field 'vNavNotice' and method 'launchNotice'");
    target.vNavNotice = Utils.castView(view, com.peltavex.teamup.R.id.main_nav_notice, "field 'vNavNotice'", LinearLayout.class);
    view2131886550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchNotice();
      }
    });
    // Bound to a field only, with no click handler, so taps on this cell go to whatever the
    // activity sets itself.
    target.vNavCmc = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.cmc_navigation_cell, "field 'vNavCmc'", LinearLayout.class);
    // The team name text doubles as a button, and its click goes to onClickTeamName.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.teamName, "field 'teamNameView' and method 'onClickTeamName'");
    target.teamNameView = Utils.castView(view, com.peltavex.teamup.R.id.teamName, "field 'teamNameView'", TextView.class);
    view2131886511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTeamName();
      }
    });
    // Stored as an uncast View with no listener.
    target.teamSwitch = Utils.findRequiredView(source, com.peltavex.teamup.R.id.teamSwitch, "field 'teamSwitch'");
    // These three entries keep the field as an uncast View, so the layout may use any view type
    // for these ids while clicks still reach the named methods.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_mobile_sso, "field 'navMobileSSO' and method 'onClickNavigateToMobileSSO'");
    target.navMobileSSO = view;
    view2131886520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigateToMobileSSO();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_contact_tracing, "field 'navContactTracing' and method 'launchContactTracingActivity'");
    target.navContactTracing = view;
    view2131886521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchContactTracingActivity();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_mind_talk, "field 'navMindTalk' and method 'launchMindTalk'");
    target.navMindTalk = view;
    view2131886522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchMindTalk();
      }
    });
    target.navTeamContainer = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team, "field 'navTeamContainer'", ViewGroup.class);
    target.navTeamAlert = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_alert, "field 'navTeamAlert'", TextView.class);
    target.navTeamLicense = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_license, "field 'navTeamLicense'", TextView.class);
    target.navTeamInvite = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_invite, "field 'navTeamInvite'", LinearLayout.class);
    target.navTeamStorage = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_storage, "field 'navTeamStorage'", TextView.class);
    target.navTeamStorageLimit = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_storage_limit, "field 'navTeamStorageLimit'", TextView.class);
    target.navTeamStorageAlert = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_storage_alert, "field 'navTeamStorageAlert'", ImageView.class);
    target.navTeamMember = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_member, "field 'navTeamMember'", TextView.class);
    target.navTeamMemberLimit = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_member_limit, "field 'navTeamMemberLimit'", TextView.class);
    target.navTeamMemberAlert = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.main_nav_team_member_alert, "field 'navTeamMemberAlert'", ImageView.class);
    // This view has no field on the activity; the private field here is the only reference kept,
    // which unbind needs to detach its listener. Its click calls the same launchEditProfile as the
    // edit-profile row.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_team_profile_setting_saas_btn, "method 'launchEditProfile'");
    view2131886519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchEditProfile();
      }
    });
    // From here to the end of the constructor, each view is bound to a method only, so the
    // activity cannot reach these views through a field.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.nav_history, "method 'launchHistory'");
    view2131886528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchHistory();
      }
    });
    // onSelectLanguage takes no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.select_language, "method 'onSelectLanguage'");
    view2131886544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectLanguage();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.change_account_pwd, "method 'onChangeAccountPasswordClick'");
    view2131886539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAccountPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_setting, "method 'launchSettings'");
    view2131886545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchSettings();
      }
    });
    // Second path to launchDownloadFiles, alongside the SaaS download view bound earlier.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_download_filelist, "method 'launchDownloadFiles'");
    view2131886546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchDownloadFiles();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_info, "method 'launchAppInformation'");
    view2131886547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.launchAppInformation();
      }
    });
    // The logout row is debounced like the others, so a double tap calls logout once, as long as
    // the first call finishes before the next click.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.main_nav_logout, "method 'logout'");
    view2131886549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  /**
   * Must run at most once; it is meant to be called when the activity no longer needs its views.
   */
  @Override
  public void unbind() {
    MainViewActivity target = this.target;
    // A second call finds target already null and throws, for example when unbind is called from
    // two teardown paths.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step throws, a repeated call still fails
    // at the guard and does not clear fields twice.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity no longer holds the views;
    // any activity code that reads these fields after this point gets null.
    target.vToolbar = null;
    target.floatingMenu = null;
    target.drawerController = null;
    target.profileImageView = null;
    target.profileImageViewSaaS = null;
    target.nameTextView = null;
    target.navProfileContainerSaaS = null;
    target.navTeamNameSaaS = null;
    target.navUserMessageSaaS = null;
    target.navUsernameSaaS = null;
    target.mainNavigation = null;
    target.email = null;
    target.vNavTopLayout = null;
    target.editProfile = null;
    target.vNoticeNew = null;
    target.vNoteCountView = null;
    target.vVoteCountView = null;
    target.vTodoCountView = null;
    target.vScheduleCountView = null;
    target.pager = null;
    target.tabs = null;
    target.vNavMakeTeam = null;
    target.vNavCloud = null;
    target.vNavCloudSaaS = null;
    target.vNavDownloadSaaS = null;
    target.vNavNote = null;
    target.vNavVote = null;
    target.vNavTodo = null;
    target.vNavSchedule = null;
    target.vNavCustomerService = null;
    target.vNavNotice = null;
    target.vNavCmc = null;
    target.teamNameView = null;
    target.teamSwitch = null;
    target.navMobileSSO = null;
    target.navContactTracing = null;
    target.navMindTalk = null;
    target.navTeamContainer = null;
    target.navTeamAlert = null;
    target.navTeamLicense = null;
    target.navTeamInvite = null;
    target.navTeamStorage = null;
    target.navTeamStorageLimit = null;
    target.navTeamStorageAlert = null;
    target.navTeamMember = null;
    target.navTeamMemberLimit = null;
    target.navTeamMemberAlert = null;

    // Each listener captures the activity, so a view that outlives it would keep it reachable and
    // still route clicks to it; setting each listener to null and dropping the stored view breaks
    // both links.
    view2131886551.setOnClickListener(null);
    view2131886551 = null;
    view2131886518.setOnClickListener(null);
    view2131886518 = null;
    view2131886516.setOnClickListener(null);
    view2131886516 = null;
    view2131886512.setOnClickListener(null);
    view2131886512 = null;
    view2131886513.setOnClickListener(null);
    view2131886513 = null;
    view2131886523.setOnClickListener(null);
    view2131886523 = null;
    view2131886537.setOnClickListener(null);
    view2131886537 = null;
    view2131886542.setOnClickListener(null);
    view2131886542 = null;
    view2131886533.setOnClickListener(null);
    view2131886533 = null;
    view2131886527.setOnClickListener(null);
    view2131886527 = null;
    view2131886550.setOnClickListener(null);
    view2131886550 = null;
    // The team name view is cleared here like the others, even though it is also reachable through
    // teamNameView, which was nulled above.
    view2131886511.setOnClickListener(null);
    view2131886511 = null;
    view2131886520.setOnClickListener(null);
    view2131886520 = null;
    view2131886521.setOnClickListener(null);
    view2131886521 = null;
    view2131886522.setOnClickListener(null);
    view2131886522 = null;
    // Views bound only to a method, starting here, are detached the same way; without their
    // private fields they could not be reached here at all.
    view2131886519.setOnClickListener(null);
    view2131886519 = null;
    view2131886528.setOnClickListener(null);
    view2131886528 = null;
    view2131886544.setOnClickListener(null);
    view2131886544 = null;
    view2131886539.setOnClickListener(null);
    view2131886539 = null;
    view2131886545.setOnClickListener(null);
    view2131886545 = null;
    view2131886546.setOnClickListener(null);
    view2131886546 = null;
    view2131886547.setOnClickListener(null);
    view2131886547 = null;
    // Last of the 23 listener removals; each view field is nulled right after its listener is
    // cleared, so the binding ends holding no views.
    view2131886549.setOnClickListener(null);
    view2131886549 = null;
  }
}
