/*
 * Gives typed access to the views of the nav_main_layout resource, so callers reach each view as a
 * field instead of calling findViewById again and again. Control enters through one of the two
 * inflate overloads, which inflate the layout and hand its root to bind, or goes straight to bind
 * when the view tree already exists. bind looks up every id under the root in a fixed order. It
 * either passes all the views to the private constructor or throws a NullPointerException naming
 * the first id it could not find, so an instance exists only when every view was found. The fields
 * are final and set once, so a binding keeps pointing at the tree it was built from, and a newly
 * inflated tree needs a new instance.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.main.NavCells;

/**
 * The class is final and its constructor is private, so bind is the only way to get an instance,
 * and every instance has passed bind's null checks for all of its views.
 */
public final class NavMainLayoutBinding implements ViewBinding {
  /**
   * The root of the bound tree, exposed only through getRoot. Its LinearLayout type is why bind
   * casts the view it receives. A root of another type fails with ClassCastException, and that
   * happens only after every id lookup has already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeAccountPwd;

  /**
   * NavCells is an app type, and bind assigns the found view to it directly. The layout element
   * with this id must therefore be a NavCells or a subclass, or the assignment throws
   * ClassCastException instead of the missing-view NullPointerException.
   */
  @NonNull
  public final NavCells cmcNavigationCell;

  /**
   * Cloud and download file list each have a ConstraintLayout, an ImageView and a TextView under
   * ids that share a prefix. bind checks all three ids on their own, so the lookups do not depend
   * on one view lying inside another.
   */
  @NonNull
  public final ConstraintLayout mainNavCloud;

  @NonNull
  public final ImageView mainNavCloudImage;

  @NonNull
  public final TextView mainNavCloudTitle;

  @NonNull
  public final LinearLayout mainNavContactTracing;

  @NonNull
  public final LinearLayout mainNavContainer;

  @NonNull
  public final LinearLayout mainNavCustomerService;

  @NonNull
  public final ConstraintLayout mainNavDownloadFilelist;

  @NonNull
  public final ImageView mainNavDownloadFilelistImage;

  @NonNull
  public final TextView mainNavDownloadFilelistTitle;

  /**
   * This is the only RelativeLayout field. Changing that element's type in the layout means
   * changing this field, the constructor parameter and the local in bind together, or the lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout mainNavEditProfile;

  @NonNull
  public final TextView mainNavEmail;

  @NonNull
  public final ConstraintLayout mainNavHeaderLayout;

  @NonNull
  public final LinearLayout mainNavInfo;

  @NonNull
  public final LinearLayout mainNavLogout;

  @NonNull
  public final LinearLayout mainNavMakeTeam;

  @NonNull
  public final TextView mainNavMessageSaas;

  @NonNull
  public final LinearLayout mainNavMindTalk;

  @NonNull
  public final LinearLayout mainNavMobileSso;

  @NonNull
  public final LinearLayout mainNavNote;

  @NonNull
  public final LinearLayout mainNavNotice;

  @NonNull
  public final ImageView mainNavNoticeNew;

  /**
   * Both this field and mainNavProfileSaas are JRCircleImageView, found under two different ids.
   * They are two distinct views, since a view carries one id, so one can be changed without
   * touching the other.
   */
  @NonNull
  public final JRCircleImageView mainNavProfile;

  @NonNull
  public final LinearLayout mainNavProfileContainerSaas;

  @NonNull
  public final JRCircleImageView mainNavProfileSaas;

  @NonNull
  public final LinearLayout mainNavSchedule;

  @NonNull
  public final LinearLayout mainNavSetting;

  @NonNull
  public final LinearLayout mainNavTask;

  /**
   * Typed as the AppCompat LinearLayoutCompat, which extends ViewGroup and not the platform
   * LinearLayout used by most row fields. Code that handles all the rows as LinearLayout has to
   * treat this one separately.
   */
  @NonNull
  public final LinearLayoutCompat mainNavTeam;

  /**
   * This alert is a TextView, while the member and storage alerts further down are ImageViews.
   * Code that sets text on alerts can do so only here.
   */
  @NonNull
  public final TextView mainNavTeamAlert;

  @NonNull
  public final LinearLayout mainNavTeamInvite;

  @NonNull
  public final TextView mainNavTeamLicense;

  @NonNull
  public final TextView mainNavTeamMember;

  @NonNull
  public final ImageView mainNavTeamMemberAlert;

  @NonNull
  public final TextView mainNavTeamMemberLimit;

  @NonNull
  public final TextView mainNavTeamMemberTitle;

  @NonNull
  public final TextView mainNavTeamNameSaas;

  /**
   * AppCompatButton extends the platform Button, so this field can also be passed wherever a
   * Button or a TextView is expected.
   */
  @NonNull
  public final AppCompatButton mainNavTeamProfileSettingSaasBtn;

  @NonNull
  public final TextView mainNavTeamStorage;

  @NonNull
  public final ImageView mainNavTeamStorageAlert;

  @NonNull
  public final TextView mainNavTeamStorageLimit;

  @NonNull
  public final TextView mainNavTeamStorageTitle;

  @NonNull
  public final TextView mainNavUsername;

  @NonNull
  public final TextView mainNavUsernameSaas;

  @NonNull
  public final LinearLayout mainNavVote;

  @NonNull
  public final LinearLayout navCloudSaas;

  @NonNull
  public final LinearLayout navDownloadFilelistSaas;

  @NonNull
  public final LinearLayout navHistory;

  /**
   * Note, schedule, task and vote each have a badge TextView, an image ImageView and a text
   * TextView under ids such as note_badge, note_image and note_text. Each of these twelve views is
   * looked up and null-checked on its own in bind.
   */
  @NonNull
  public final TextView noteBadge;

  @NonNull
  public final ImageView noteImage;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView scheduleBadge;

  @NonNull
  public final ImageView scheduleImage;

  @NonNull
  public final TextView scheduleText;

  @NonNull
  public final LinearLayout selectLanguage;

  @NonNull
  public final TextView taskBadge;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final TextView taskText;

  /**
   * Its id in bind is R.id.teamName, written in camel case unlike the snake case ids of the other
   * fields. The same goes for teamSwitch, so a search for team_name in the layout resources finds
   * nothing.
   */
  @NonNull
  public final TextView teamName;

  @NonNull
  public final ImageView teamSwitch;

  @NonNull
  public final TextView voteBadge;

  @NonNull
  public final ImageView voteImage;

  @NonNull
  public final TextView voteText;

  private NavMainLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeAccountPwd, @NonNull NavCells cmcNavigationCell,
      @NonNull ConstraintLayout mainNavCloud, @NonNull ImageView mainNavCloudImage,
      @NonNull TextView mainNavCloudTitle, @NonNull LinearLayout mainNavContactTracing,
      @NonNull LinearLayout mainNavContainer, @NonNull LinearLayout mainNavCustomerService,
      @NonNull ConstraintLayout mainNavDownloadFilelist,
      @NonNull ImageView mainNavDownloadFilelistImage,
      @NonNull TextView mainNavDownloadFilelistTitle,
      @NonNull RelativeLayout mainNavEditProfile, @NonNull TextView mainNavEmail,
      @NonNull ConstraintLayout mainNavHeaderLayout, @NonNull LinearLayout mainNavInfo,
      @NonNull LinearLayout mainNavLogout, @NonNull LinearLayout mainNavMakeTeam,
      @NonNull TextView mainNavMessageSaas, @NonNull LinearLayout mainNavMindTalk,
      @NonNull LinearLayout mainNavMobileSso, @NonNull LinearLayout mainNavNote,
      @NonNull LinearLayout mainNavNotice, @NonNull ImageView mainNavNoticeNew,
      @NonNull JRCircleImageView mainNavProfile,
      @NonNull LinearLayout mainNavProfileContainerSaas,
      @NonNull JRCircleImageView mainNavProfileSaas, @NonNull LinearLayout mainNavSchedule,
      @NonNull LinearLayout mainNavSetting, @NonNull LinearLayout mainNavTask,
      @NonNull LinearLayoutCompat mainNavTeam, @NonNull TextView mainNavTeamAlert,
      @NonNull LinearLayout mainNavTeamInvite, @NonNull TextView mainNavTeamLicense,
      @NonNull TextView mainNavTeamMember, @NonNull ImageView mainNavTeamMemberAlert,
      @NonNull TextView mainNavTeamMemberLimit, @NonNull TextView mainNavTeamMemberTitle,
      @NonNull TextView mainNavTeamNameSaas,
      @NonNull AppCompatButton mainNavTeamProfileSettingSaasBtn,
      @NonNull TextView mainNavTeamStorage, @NonNull ImageView mainNavTeamStorageAlert,
      @NonNull TextView mainNavTeamStorageLimit, @NonNull TextView mainNavTeamStorageTitle,
      @NonNull TextView mainNavUsername, @NonNull TextView mainNavUsernameSaas,
      @NonNull LinearLayout mainNavVote, @NonNull LinearLayout navCloudSaas,
      @NonNull LinearLayout navDownloadFilelistSaas, @NonNull LinearLayout navHistory,
      @NonNull TextView noteBadge, @NonNull ImageView noteImage, @NonNull TextView noteText,
      @NonNull TextView scheduleBadge, @NonNull ImageView scheduleImage,
      @NonNull TextView scheduleText, @NonNull LinearLayout selectLanguage,
      @NonNull TextView taskBadge, @NonNull ImageView taskImage, @NonNull TextView taskText,
      @NonNull TextView teamName, @NonNull ImageView teamSwitch, @NonNull TextView voteBadge,
      @NonNull ImageView voteImage, @NonNull TextView voteText) {
    // Each argument is stored as given, without copying. A field therefore refers to the very view
    // in the inflated tree, and changes made through the field show on screen.
    this.rootView = rootView;
    this.changeAccountPwd = changeAccountPwd;
    this.cmcNavigationCell = cmcNavigationCell;
    this.mainNavCloud = mainNavCloud;
    this.mainNavCloudImage = mainNavCloudImage;
    this.mainNavCloudTitle = mainNavCloudTitle;
    this.mainNavContactTracing = mainNavContactTracing;
    this.mainNavContainer = mainNavContainer;
    this.mainNavCustomerService = mainNavCustomerService;
    this.mainNavDownloadFilelist = mainNavDownloadFilelist;
    this.mainNavDownloadFilelistImage = mainNavDownloadFilelistImage;
    this.mainNavDownloadFilelistTitle = mainNavDownloadFilelistTitle;
    this.mainNavEditProfile = mainNavEditProfile;
    this.mainNavEmail = mainNavEmail;
    this.mainNavHeaderLayout = mainNavHeaderLayout;
    this.mainNavInfo = mainNavInfo;
    this.mainNavLogout = mainNavLogout;
    this.mainNavMakeTeam = mainNavMakeTeam;
    this.mainNavMessageSaas = mainNavMessageSaas;
    this.mainNavMindTalk = mainNavMindTalk;
    this.mainNavMobileSso = mainNavMobileSso;
    this.mainNavNote = mainNavNote;
    this.mainNavNotice = mainNavNotice;
    this.mainNavNoticeNew = mainNavNoticeNew;
    this.mainNavProfile = mainNavProfile;
    this.mainNavProfileContainerSaas = mainNavProfileContainerSaas;
    this.mainNavProfileSaas = mainNavProfileSaas;
    this.mainNavSchedule = mainNavSchedule;
    this.mainNavSetting = mainNavSetting;
    this.mainNavTask = mainNavTask;
    this.mainNavTeam = mainNavTeam;
    this.mainNavTeamAlert = mainNavTeamAlert;
    this.mainNavTeamInvite = mainNavTeamInvite;
    this.mainNavTeamLicense = mainNavTeamLicense;
    this.mainNavTeamMember = mainNavTeamMember;
    this.mainNavTeamMemberAlert = mainNavTeamMemberAlert;
    this.mainNavTeamMemberLimit = mainNavTeamMemberLimit;
    this.mainNavTeamMemberTitle = mainNavTeamMemberTitle;
    this.mainNavTeamNameSaas = mainNavTeamNameSaas;
    this.mainNavTeamProfileSettingSaasBtn = mainNavTeamProfileSettingSaasBtn;
    this.mainNavTeamStorage = mainNavTeamStorage;
    this.mainNavTeamStorageAlert = mainNavTeamStorageAlert;
    this.mainNavTeamStorageLimit = mainNavTeamStorageLimit;
    this.mainNavTeamStorageTitle = mainNavTeamStorageTitle;
    this.mainNavUsername = mainNavUsername;
    this.mainNavUsernameSaas = mainNavUsernameSaas;
    this.mainNavVote = mainNavVote;
    this.navCloudSaas = navCloudSaas;
    this.navDownloadFilelistSaas = navDownloadFilelistSaas;
    this.navHistory = navHistory;
    this.noteBadge = noteBadge;
    this.noteImage = noteImage;
    this.noteText = noteText;
    this.scheduleBadge = scheduleBadge;
    this.scheduleImage = scheduleImage;
    this.scheduleText = scheduleText;
    this.selectLanguage = selectLanguage;
    this.taskBadge = taskBadge;
    this.taskImage = taskImage;
    this.taskText = taskText;
    this.teamName = teamName;
    this.teamSwitch = teamSwitch;
    this.voteBadge = voteBadge;
    this.voteImage = voteImage;
    this.voteText = voteText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that bind received, so getRoot().findViewById reaches the same views
    // as the fields.
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent. Inflating with a null parent means the root's
   * layout_ attributes from the XML cannot produce LayoutParams. The caller must add the returned
   * root to a container, which then supplies its own params.
   */
  @NonNull
  public static NavMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, which is safe with the null parent because addView is
    // never reached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for LayoutParams during inflation and, if attachToParent is true, as the
   * container the root is added to. Passing true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static NavMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach. LayoutInflater
    // returns the parent instead of the layout root when it attaches, and bind needs the layout
    // root as its argument.
    View root = inflater.inflate(R.layout.nav_main_layout, parent, false);
    // Attaching by hand after inflation keeps the caller's request while still giving bind the
    // layout root. If the parent is a LinearLayout, for example, the root is added as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached before bind runs. A missing id therefore throws after the root is
    // already in the parent, and the partly used view stays attached.
    return bind(root);
  }

  /**
   * The precondition is that rootView is a LinearLayout root of nav_main_layout or any tree
   * carrying every id below. findViewById also matches rootView itself and then searches its
   * descendants depth first, so a duplicated id resolves to the first match in that order. On
   * success all views are passed to the constructor. On the first null lookup control leaves the
   * labelled block, and the method throws with that id's resource name.
   */
  @NonNull
  public static NavMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check jumps past the return to the error path. The shared local id then
    // still holds the id that failed, because each step sets id before its lookup and nothing
    // changes it afterwards.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // main_nav_note and vote_text were absent, the exception would name main_nav_note, since it
      // is checked first and the method stops there.
      id = R.id.change_account_pwd;
      LinearLayout changeAccountPwd = rootView.findViewById(id);
      if (changeAccountPwd == null) {
        break missingId;
      }

      // Like every lookup here, the result is assigned to the declared type. A view of the right
      // id but the wrong class throws ClassCastException at this assignment instead of reaching
      // the null check.
      id = R.id.cmc_navigation_cell;
      NavCells cmcNavigationCell = rootView.findViewById(id);
      if (cmcNavigationCell == null) {
        break missingId;
      }

      id = R.id.main_nav_cloud;
      ConstraintLayout mainNavCloud = rootView.findViewById(id);
      if (mainNavCloud == null) {
        break missingId;
      }

      id = R.id.main_nav_cloud_image;
      ImageView mainNavCloudImage = rootView.findViewById(id);
      if (mainNavCloudImage == null) {
        break missingId;
      }

      id = R.id.main_nav_cloud_title;
      TextView mainNavCloudTitle = rootView.findViewById(id);
      if (mainNavCloudTitle == null) {
        break missingId;
      }

      id = R.id.main_nav_contact_tracing;
      LinearLayout mainNavContactTracing = rootView.findViewById(id);
      if (mainNavContactTracing == null) {
        break missingId;
      }

      id = R.id.main_nav_container;
      LinearLayout mainNavContainer = rootView.findViewById(id);
      if (mainNavContainer == null) {
        break missingId;
      }

      id = R.id.main_nav_customer_service;
      LinearLayout mainNavCustomerService = rootView.findViewById(id);
      if (mainNavCustomerService == null) {
        break missingId;
      }

      id = R.id.main_nav_download_filelist;
      ConstraintLayout mainNavDownloadFilelist = rootView.findViewById(id);
      if (mainNavDownloadFilelist == null) {
        break missingId;
      }

      id = R.id.main_nav_download_filelist_image;
      ImageView mainNavDownloadFilelistImage = rootView.findViewById(id);
      if (mainNavDownloadFilelistImage == null) {
        break missingId;
      }

      id = R.id.main_nav_download_filelist_title;
      TextView mainNavDownloadFilelistTitle = rootView.findViewById(id);
      if (mainNavDownloadFilelistTitle == null) {
        break missingId;
      }

      id = R.id.main_nav_edit_profile;
      RelativeLayout mainNavEditProfile = rootView.findViewById(id);
      if (mainNavEditProfile == null) {
        break missingId;
      }

      id = R.id.main_nav_email;
      TextView mainNavEmail = rootView.findViewById(id);
      if (mainNavEmail == null) {
        break missingId;
      }

      id = R.id.main_nav_header_layout;
      ConstraintLayout mainNavHeaderLayout = rootView.findViewById(id);
      if (mainNavHeaderLayout == null) {
        break missingId;
      }

      id = R.id.main_nav_info;
      LinearLayout mainNavInfo = rootView.findViewById(id);
      if (mainNavInfo == null) {
        break missingId;
      }

      id = R.id.main_nav_logout;
      LinearLayout mainNavLogout = rootView.findViewById(id);
      if (mainNavLogout == null) {
        break missingId;
      }

      id = R.id.main_nav_make_team;
      LinearLayout mainNavMakeTeam = rootView.findViewById(id);
      if (mainNavMakeTeam == null) {
        break missingId;
      }

      id = R.id.main_nav_message_saas;
      TextView mainNavMessageSaas = rootView.findViewById(id);
      if (mainNavMessageSaas == null) {
        break missingId;
      }

      id = R.id.main_nav_mind_talk;
      LinearLayout mainNavMindTalk = rootView.findViewById(id);
      if (mainNavMindTalk == null) {
        break missingId;
      }

      id = R.id.main_nav_mobile_sso;
      LinearLayout mainNavMobileSso = rootView.findViewById(id);
      if (mainNavMobileSso == null) {
        break missingId;
      }

      id = R.id.main_nav_note;
      LinearLayout mainNavNote = rootView.findViewById(id);
      if (mainNavNote == null) {
        break missingId;
      }

      id = R.id.main_nav_notice;
      LinearLayout mainNavNotice = rootView.findViewById(id);
      if (mainNavNotice == null) {
        break missingId;
      }

      id = R.id.main_nav_notice_new;
      ImageView mainNavNoticeNew = rootView.findViewById(id);
      if (mainNavNoticeNew == null) {
        break missingId;
      }

      id = R.id.main_nav_profile;
      JRCircleImageView mainNavProfile = rootView.findViewById(id);
      if (mainNavProfile == null) {
        break missingId;
      }

      id = R.id.main_nav_profile_container_saas;
      LinearLayout mainNavProfileContainerSaas = rootView.findViewById(id);
      if (mainNavProfileContainerSaas == null) {
        break missingId;
      }

      id = R.id.main_nav_profile_saas;
      JRCircleImageView mainNavProfileSaas = rootView.findViewById(id);
      if (mainNavProfileSaas == null) {
        break missingId;
      }

      id = R.id.main_nav_schedule;
      LinearLayout mainNavSchedule = rootView.findViewById(id);
      if (mainNavSchedule == null) {
        break missingId;
      }

      id = R.id.main_nav_setting;
      LinearLayout mainNavSetting = rootView.findViewById(id);
      if (mainNavSetting == null) {
        break missingId;
      }

      id = R.id.main_nav_task;
      LinearLayout mainNavTask = rootView.findViewById(id);
      if (mainNavTask == null) {
        break missingId;
      }

      // The found view is assigned as a LinearLayoutCompat. A platform LinearLayout under this id
      // would not match, because LinearLayoutCompat is not its subclass.
      id = R.id.main_nav_team;
      LinearLayoutCompat mainNavTeam = rootView.findViewById(id);
      if (mainNavTeam == null) {
        break missingId;
      }

      id = R.id.main_nav_team_alert;
      TextView mainNavTeamAlert = rootView.findViewById(id);
      if (mainNavTeamAlert == null) {
        break missingId;
      }

      id = R.id.main_nav_team_invite;
      LinearLayout mainNavTeamInvite = rootView.findViewById(id);
      if (mainNavTeamInvite == null) {
        break missingId;
      }

      id = R.id.main_nav_team_license;
      TextView mainNavTeamLicense = rootView.findViewById(id);
      if (mainNavTeamLicense == null) {
        break missingId;
      }

      id = R.id.main_nav_team_member;
      TextView mainNavTeamMember = rootView.findViewById(id);
      if (mainNavTeamMember == null) {
        break missingId;
      }

      id = R.id.main_nav_team_member_alert;
      ImageView mainNavTeamMemberAlert = rootView.findViewById(id);
      if (mainNavTeamMemberAlert == null) {
        break missingId;
      }

      id = R.id.main_nav_team_member_limit;
      TextView mainNavTeamMemberLimit = rootView.findViewById(id);
      if (mainNavTeamMemberLimit == null) {
        break missingId;
      }

      id = R.id.main_nav_team_member_title;
      TextView mainNavTeamMemberTitle = rootView.findViewById(id);
      if (mainNavTeamMemberTitle == null) {
        break missingId;
      }

      id = R.id.main_nav_team_name_saas;
      TextView mainNavTeamNameSaas = rootView.findViewById(id);
      if (mainNavTeamNameSaas == null) {
        break missingId;
      }

      id = R.id.main_nav_team_profile_setting_saas_btn;
      AppCompatButton mainNavTeamProfileSettingSaasBtn = rootView.findViewById(id);
      if (mainNavTeamProfileSettingSaasBtn == null) {
        break missingId;
      }

      id = R.id.main_nav_team_storage;
      TextView mainNavTeamStorage = rootView.findViewById(id);
      if (mainNavTeamStorage == null) {
        break missingId;
      }

      id = R.id.main_nav_team_storage_alert;
      ImageView mainNavTeamStorageAlert = rootView.findViewById(id);
      if (mainNavTeamStorageAlert == null) {
        break missingId;
      }

      id = R.id.main_nav_team_storage_limit;
      TextView mainNavTeamStorageLimit = rootView.findViewById(id);
      if (mainNavTeamStorageLimit == null) {
        break missingId;
      }

      id = R.id.main_nav_team_storage_title;
      TextView mainNavTeamStorageTitle = rootView.findViewById(id);
      if (mainNavTeamStorageTitle == null) {
        break missingId;
      }

      id = R.id.main_nav_username;
      TextView mainNavUsername = rootView.findViewById(id);
      if (mainNavUsername == null) {
        break missingId;
      }

      id = R.id.main_nav_username_saas;
      TextView mainNavUsernameSaas = rootView.findViewById(id);
      if (mainNavUsernameSaas == null) {
        break missingId;
      }

      id = R.id.main_nav_vote;
      LinearLayout mainNavVote = rootView.findViewById(id);
      if (mainNavVote == null) {
        break missingId;
      }

      id = R.id.nav_cloud_saas;
      LinearLayout navCloudSaas = rootView.findViewById(id);
      if (navCloudSaas == null) {
        break missingId;
      }

      id = R.id.nav_download_filelist_saas;
      LinearLayout navDownloadFilelistSaas = rootView.findViewById(id);
      if (navDownloadFilelistSaas == null) {
        break missingId;
      }

      id = R.id.nav_history;
      LinearLayout navHistory = rootView.findViewById(id);
      if (navHistory == null) {
        break missingId;
      }

      id = R.id.note_badge;
      TextView noteBadge = rootView.findViewById(id);
      if (noteBadge == null) {
        break missingId;
      }

      id = R.id.note_image;
      ImageView noteImage = rootView.findViewById(id);
      if (noteImage == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.schedule_badge;
      TextView scheduleBadge = rootView.findViewById(id);
      if (scheduleBadge == null) {
        break missingId;
      }

      id = R.id.schedule_image;
      ImageView scheduleImage = rootView.findViewById(id);
      if (scheduleImage == null) {
        break missingId;
      }

      id = R.id.schedule_text;
      TextView scheduleText = rootView.findViewById(id);
      if (scheduleText == null) {
        break missingId;
      }

      id = R.id.select_language;
      LinearLayout selectLanguage = rootView.findViewById(id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.task_badge;
      TextView taskBadge = rootView.findViewById(id);
      if (taskBadge == null) {
        break missingId;
      }

      id = R.id.task_image;
      ImageView taskImage = rootView.findViewById(id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.task_text;
      TextView taskText = rootView.findViewById(id);
      if (taskText == null) {
        break missingId;
      }

      // Camel case id, unlike the snake case ids around it. The id string here must match the
      // layout exactly, or the lookup returns null and the method throws for teamName.
      id = R.id.teamName;
      TextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamSwitch;
      ImageView teamSwitch = rootView.findViewById(id);
      if (teamSwitch == null) {
        break missingId;
      }

      id = R.id.vote_badge;
      TextView voteBadge = rootView.findViewById(id);
      if (voteBadge == null) {
        break missingId;
      }

      id = R.id.vote_image;
      ImageView voteImage = rootView.findViewById(id);
      if (voteImage == null) {
        break missingId;
      }

      id = R.id.vote_text;
      TextView voteText = rootView.findViewById(id);
      if (voteText == null) {
        break missingId;
      }

      // Reached only when all the lookups returned non-null. The root is cast here, not at the
      // start, so a tree whose ids are all present but whose root is not a LinearLayout throws
      // ClassCastException at this point.
      return new NavMainLayoutBinding((LinearLayout) rootView, changeAccountPwd, cmcNavigationCell,
          mainNavCloud, mainNavCloudImage, mainNavCloudTitle, mainNavContactTracing,
          mainNavContainer, mainNavCustomerService, mainNavDownloadFilelist,
          mainNavDownloadFilelistImage, mainNavDownloadFilelistTitle, mainNavEditProfile,
          mainNavEmail, mainNavHeaderLayout, mainNavInfo, mainNavLogout, mainNavMakeTeam,
          mainNavMessageSaas, mainNavMindTalk, mainNavMobileSso, mainNavNote, mainNavNotice,
          mainNavNoticeNew, mainNavProfile, mainNavProfileContainerSaas, mainNavProfileSaas,
          mainNavSchedule, mainNavSetting, mainNavTask, mainNavTeam, mainNavTeamAlert,
          mainNavTeamInvite, mainNavTeamLicense, mainNavTeamMember, mainNavTeamMemberAlert,
          mainNavTeamMemberLimit, mainNavTeamMemberTitle, mainNavTeamNameSaas,
          mainNavTeamProfileSettingSaasBtn, mainNavTeamStorage, mainNavTeamStorageAlert,
          mainNavTeamStorageLimit, mainNavTeamStorageTitle, mainNavUsername, mainNavUsernameSaas,
          mainNavVote, navCloudSaas, navDownloadFilelistSaas, navHistory, noteBadge, noteImage,
          noteText, scheduleBadge, scheduleImage, scheduleText, selectLanguage, taskBadge, taskImage,
          taskText, teamName, teamSwitch, voteBadge, voteImage, voteText);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName returns the full package:type/entry form, for example
    // "com.peltavex.teamup:id/main_nav_note", which keeps the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the failing id's resource name, so a layout that drops or renames any
    // checked id fails at bind time with a message that names it, instead of failing later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
