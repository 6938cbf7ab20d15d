/*
 * Connects a FileCollectionActivity to its layout with ButterKnife. The constructor looks up each
 * required view under a root view, casts it into the activity's fields, and attaches click
 * listeners that forward taps to methods on the activity. Most action rows in the team-file,
 * cloud, stash, trash and more-sheet menus share onClickBottomMenu and receive the tapped view,
 * while three more buttons share onClickMore. The private View fields hold every view that got a
 * listener, so unbind can detach those listeners after it nulls the activity's fields. unbind may
 * succeed only once per instance.
 */
package com.peltavex.teamup.ui.filecollection;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;
import com.peltavex.teamup.ui.filecollection.customview.AutoFitListGridRecyclerView;

/**
 * Holds the bound activity until unbind, plus one reference for each clickable view. Those
 * references exist only to remove listeners, since five clickable views, such as
 * history_menu_outside and trash_bottom_restore, have no field on the activity.
 */
public class FileCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released, and unbind checks this before doing anything else.
   */
  private FileCollectionActivity target;

  /**
   * Each of these 24 View fields holds one view that gets a DebouncingOnClickListener below,
   * whether or not the activity also keeps a field for it. unbind clears each listener and
   * reference in the same order the constructor set them.
   */
  private View typeSelectMenuView;

  private View teamfileOpenMenuView;

  private View teamfileMoreButtonView;

  private View cloudDownloadMenuView;

  private View cloudShareMenuView;

  private View cloudDeleteMenuView;

  private View cloudBottomSendMenuView;

  private View stashDownloadMenuView;

  private View stashDeleteMenuView;

  private View stashMoreButtonView;

  private View stashBottomOpenView;

  private View morePopupOutsideView;

  private View moreOpenMenuView;

  private View moreRenameMenuView;

  private View moreCopyMenuView;

  private View moreMoveMenuView;

  private View moreMoveInMenuView;

  private View moreShareExternalMenuView;

  private View cloudSaveLayoutView;

  private View historyMenuOutsideView;

  private View teamfileDownloadView;

  private View trashRestoreView;

  private View trashDeleteView;

  private View cloudMoreButtonView;

  /**
   * Uses the window's decor view as the root, so the whole window hierarchy is searched. If this
   * runs before the activity's content view is set, the first required lookup throws.
   */
  public FileCollectionActivity_ViewBinding(FileCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * field or method name appears in the message. IDs come from two R classes,
   * com.peltavex.teamup.hshi.R and com.peltavex.teamup.R. An id moved between them must have its qualifier
   * changed to match.
   */
  public FileCollectionActivity_ViewBinding(FileCollectionActivity target, View source) {
    // The listeners below capture the constructor parameter, not this field. So they keep calling
    // the activity until unbind removes them from their views, even though unbind nulls this field
    // first.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_progress, "field 'progressBar'", ProgressBar.class);
    target.itemList = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_item_list_view, "field 'itemList'", AutoFitListGridRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_item_list_empty, "field 'emptyView'", TextView.class);
    // The view is looked up once, with a message naming both the field and the handler, and then
    // cast separately. That way the same instance is stored in the activity field, kept for unbind
    // and given the listener. This pattern repeats for each clickable view that also has a field.
    View view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.history_group_select, "field 'typeSelectMenu' and method 'onClickGroupSelect'");
    target.typeSelectMenu = Utils.castView(view, com.peltavex.teamup.R.id.history_group_select, "field 'typeSelectMenu'", LinearLayout.class);
    typeSelectMenuView = view;
    // onClickGroupSelect takes no argument, so the tapped view passed to doClick is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGroupSelect();
      }
    });
    target.groupLabel = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_group_label, "field 'groupLabel'", TextView.class);
    target.groupArrow = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_group_arrow, "field 'groupArrow'", ImageView.class);
    target.menuContainer = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_menu_container, "field 'menuContainer'", RelativeLayout.class);
    target.menuList = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_menu_list, "field 'menuList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.history_item_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.teamFileBottomMenu = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.teamfile_bottom_container, "field 'teamFileBottomMenu'", LinearLayout.class);
    // teamfile_bottom_open and every other bottom-menu row below call the same onClickBottomMenu
    // with the tapped view. The activity can tell them apart only from that view, so any row added
    // here has to be handled there as well.
    view = Utils.findRequiredView(source, R.id.teamfile_bottom_open, "field 'teamfileOpenMenu' and method 'onClickBottomMenu'");
    target.teamfileOpenMenu = Utils.castView(view, R.id.teamfile_bottom_open, "field 'teamfileOpenMenu'", LinearLayout.class);
    teamfileOpenMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // teamfile_bottom_more, stash_bottom_more and cloud_bottom_more all call the argument-less
    // onClickMore. That handler cannot learn from the call itself which of the three was tapped.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.teamfile_bottom_more, "field 'teamfileMoreButton' and method 'onClickMore'");
    target.teamfileMoreButton = Utils.castView(view, com.peltavex.teamup.R.id.teamfile_bottom_more, "field 'teamfileMoreButton'", ImageButton.class);
    teamfileMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    // Containers such as cloudBottomMenu, stashBottomMenu and trashBottomMenu are bound without
    // listeners. Only the rows inside them react to taps through this binding.
    target.cloudBottomMenu = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.cloud_bottom_container, "field 'cloudBottomMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.cloud_bottom_download, "field 'cloudDownloadMenu' and method 'onClickBottomMenu'");
    target.cloudDownloadMenu = Utils.castView(view, com.peltavex.teamup.R.id.cloud_bottom_download, "field 'cloudDownloadMenu'", LinearLayout.class);
    cloudDownloadMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.cloud_bottom_share, "field 'cloudShareMenu' and method 'onClickBottomMenu'");
    target.cloudShareMenu = Utils.castView(view, com.peltavex.teamup.R.id.cloud_bottom_share, "field 'cloudShareMenu'", LinearLayout.class);
    cloudShareMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.cloud_bottom_delete, "field 'cloudDeleteMenu' and method 'onClickBottomMenu'");
    target.cloudDeleteMenu = Utils.castView(view, com.peltavex.teamup.R.id.cloud_bottom_delete, "field 'cloudDeleteMenu'", LinearLayout.class);
    cloudDeleteMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.cloud_bottom_send_menu_btn, "field 'cloudBottomSendMenu' and method 'onClickBottomMenu'");
    target.cloudBottomSendMenu = Utils.castView(view, com.peltavex.teamup.R.id.cloud_bottom_send_menu_btn, "field 'cloudBottomSendMenu'", LinearLayout.class);
    cloudBottomSendMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // The stash rows follow the cloud rows. Download, delete and open go to onClickBottomMenu,
    // while the stash more button goes to onClickMore like its team-file counterpart.
    target.stashBottomMenu = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.stash_bottom_container, "field 'stashBottomMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.stash_bottom_download, "field 'stashDownloadMenu' and method 'onClickBottomMenu'");
    target.stashDownloadMenu = Utils.castView(view, com.peltavex.teamup.R.id.stash_bottom_download, "field 'stashDownloadMenu'", LinearLayout.class);
    stashDownloadMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.stash_bottom_delete, "field 'stashDeleteMenu' and method 'onClickBottomMenu'");
    target.stashDeleteMenu = Utils.castView(view, com.peltavex.teamup.R.id.stash_bottom_delete, "field 'stashDeleteMenu'", LinearLayout.class);
    stashDeleteMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.stash_bottom_more, "field 'stashMoreButton' and method 'onClickMore'");
    target.stashMoreButton = Utils.castView(view, com.peltavex.teamup.R.id.stash_bottom_more, "field 'stashMoreButton'", ImageButton.class);
    stashMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.stash_bottom_open, "field 'stashBottomOpen' and method 'onClickBottomMenu'");
    target.stashBottomOpen = Utils.castView(view, com.peltavex.teamup.R.id.stash_bottom_open, "field 'stashBottomOpen'", LinearLayout.class);
    stashBottomOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // trashBottomMenu is a RelativeLayout, unlike the LinearLayout containers of the other bottom
    // menus, so a layout change to LinearLayout makes this cast throw. Its restore and delete rows
    // get listeners further down but no activity field.
    target.trashBottomMenu = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.trash_bottom_container, "field 'trashBottomMenu'", RelativeLayout.class);
    // cloud_more_popup_outside is stored as a plain View with no cast, so a view of any class
    // under that id passes. Taps on it go to onClickBottomSheetOutside.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.cloud_more_popup_outside, "field 'morePopupOutside' and method 'onClickBottomSheetOutside'");
    target.morePopupOutside = view;
    morePopupOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomSheetOutside();
      }
    });
    // The more sheet and most of its rows use the com.peltavex.teamup.hshi ids. The exception is
    // bottom_more_share_external, which resolves through com.peltavex.teamup.R.
    target.moreSheet = Utils.findRequiredViewAsType(source, R.id.cloud_bottom_more_container, "field 'moreSheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_open, "field 'moreOpenMenu' and method 'onClickBottomMenu'");
    target.moreOpenMenu = Utils.castView(view, R.id.cloud_bottom_more_open, "field 'moreOpenMenu'", LinearLayout.class);
    moreOpenMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_rename, "field 'moreRenameMenu' and method 'onClickBottomMenu'");
    target.moreRenameMenu = Utils.castView(view, R.id.cloud_bottom_more_rename, "field 'moreRenameMenu'", LinearLayout.class);
    moreRenameMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // moreShareMenu only gets a field. Unlike its siblings in the sheet, it has no listener and no
    // entry in the listener cleanup in unbind.
    target.moreShareMenu = Utils.findRequiredViewAsType(source, R.id.cloud_bottom_more_share, "field 'moreShareMenu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_copy, "field 'moreCopyMenu' and method 'onClickBottomMenu'");
    target.moreCopyMenu = Utils.castView(view, R.id.cloud_bottom_more_copy, "field 'moreCopyMenu'", LinearLayout.class);
    moreCopyMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_move, "field 'moreMoveMenu' and method 'onClickBottomMenu'");
    target.moreMoveMenu = Utils.castView(view, R.id.cloud_bottom_more_move, "field 'moreMoveMenu'", LinearLayout.class);
    moreMoveMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_movein, "field 'moreMoveInMenu' and method 'onClickBottomMenu'");
    target.moreMoveInMenu = Utils.castView(view, R.id.cloud_bottom_more_movein, "field 'moreMoveInMenu'", LinearLayout.class);
    moreMoveInMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.bottom_more_share_external, "field 'moreShareExternalMenu' and method 'onClickBottomMenu'");
    target.moreShareExternalMenu = Utils.castView(view, com.peltavex.teamup.R.id.bottom_more_share_external, "field 'moreShareExternalMenu'", LinearLayout.class);
    moreShareExternalMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // cloudSaveLayout is looked up by a teamfile id, yet it shares the same bottom-menu handler as
    // the cloud and stash rows.
    view = Utils.findRequiredView(source, R.id.teamfile_bottom_savecloud, "field 'cloudSaveLayout' and method 'onClickBottomMenu'");
    target.cloudSaveLayout = Utils.castView(view, R.id.teamfile_bottom_savecloud, "field 'cloudSaveLayout'", LinearLayout.class);
    cloudSaveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // From here on, views get listeners only. The message names just the method and no activity
    // field is set, so unbind clears these views solely through the private references.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.history_menu_outside, "method 'onClickMenuOutside'");
    historyMenuOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMenuOutside();
      }
    });
    // teamfile_bottom_download shares onClickBottomMenu with teamfile_bottom_open and
    // cloudSaveLayout. The activity gets no field for it, so this binding gives it no handle on
    // the view.
    view = Utils.findRequiredView(source, R.id.teamfile_bottom_download, "method 'onClickBottomMenu'");
    teamfileDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // The trash restore and delete rows are reachable only through their listeners. The activity
    // holds just their container, trashBottomMenu.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.trash_bottom_restore, "method 'onClickBottomMenu'");
    trashRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.trash_bottom_delete, "method 'onClickBottomMenu'");
    trashDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBottomMenu(p0);
      }
    });
    // cloud_bottom_more is the last view bound and has no activity field, unlike
    // teamfile_bottom_more and stash_bottom_more, which share its handler.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.cloud_bottom_more, "method 'onClickMore'");
    cloudMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
  }

  /**
   * Must follow a constructor call that returned normally. The second and every later call throw
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    // The field is copied and then nulled before any clearing. So an exception partway through
    // still leaves the binding marked as released, and a retry throws instead of clearing twice.
    FileCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 34 activity fields set in the constructor are reset to null, including containers and
    // views without listeners. Activity code that touches any of them after unbind gets a
    // NullPointerException.
    target.toolbar = null;
    target.progressBar = null;
    target.itemList = null;
    target.emptyView = null;
    target.typeSelectMenu = null;
    target.groupLabel = null;
    target.groupArrow = null;
    target.menuContainer = null;
    target.menuList = null;
    target.refreshLayout = null;
    target.teamFileBottomMenu = null;
    target.teamfileOpenMenu = null;
    target.teamfileMoreButton = null;
    target.cloudBottomMenu = null;
    target.cloudDownloadMenu = null;
    target.cloudShareMenu = null;
    target.cloudDeleteMenu = null;
    target.cloudBottomSendMenu = null;
    target.stashBottomMenu = null;
    target.stashDownloadMenu = null;
    target.stashDeleteMenu = null;
    target.stashMoreButton = null;
    target.stashBottomOpen = null;
    target.trashBottomMenu = null;
    target.morePopupOutside = null;
    target.moreSheet = null;
    target.moreOpenMenu = null;
    target.moreRenameMenu = null;
    target.moreShareMenu = null;
    target.moreCopyMenu = null;
    target.moreMoveMenu = null;
    target.moreMoveInMenu = null;
    target.moreShareExternalMenu = null;
    target.cloudSaveLayout = null;

    // Removing each listener drops the view's hold on its anonymous listener, which captures the
    // activity. All 24 listener views are cleared, including the five that never had an activity
    // field.
    typeSelectMenuView.setOnClickListener(null);
    typeSelectMenuView = null;
    teamfileOpenMenuView.setOnClickListener(null);
    teamfileOpenMenuView = null;
    teamfileMoreButtonView.setOnClickListener(null);
    teamfileMoreButtonView = null;
    cloudDownloadMenuView.setOnClickListener(null);
    cloudDownloadMenuView = null;
    cloudShareMenuView.setOnClickListener(null);
    cloudShareMenuView = null;
    cloudDeleteMenuView.setOnClickListener(null);
    cloudDeleteMenuView = null;
    cloudBottomSendMenuView.setOnClickListener(null);
    cloudBottomSendMenuView = null;
    stashDownloadMenuView.setOnClickListener(null);
    stashDownloadMenuView = null;
    stashDeleteMenuView.setOnClickListener(null);
    stashDeleteMenuView = null;
    stashMoreButtonView.setOnClickListener(null);
    stashMoreButtonView = null;
    stashBottomOpenView.setOnClickListener(null);
    stashBottomOpenView = null;
    morePopupOutsideView.setOnClickListener(null);
    morePopupOutsideView = null;
    moreOpenMenuView.setOnClickListener(null);
    moreOpenMenuView = null;
    moreRenameMenuView.setOnClickListener(null);
    moreRenameMenuView = null;
    moreCopyMenuView.setOnClickListener(null);
    moreCopyMenuView = null;
    moreMoveMenuView.setOnClickListener(null);
    moreMoveMenuView = null;
    moreMoveInMenuView.setOnClickListener(null);
    moreMoveInMenuView = null;
    moreShareExternalMenuView.setOnClickListener(null);
    moreShareExternalMenuView = null;
    cloudSaveLayoutView.setOnClickListener(null);
    cloudSaveLayoutView = null;
    historyMenuOutsideView.setOnClickListener(null);
    historyMenuOutsideView = null;
    teamfileDownloadView.setOnClickListener(null);
    teamfileDownloadView = null;
    trashRestoreView.setOnClickListener(null);
    trashRestoreView = null;
    trashDeleteView.setOnClickListener(null);
    trashDeleteView = null;
    cloudMoreButtonView.setOnClickListener(null);
    cloudMoreButtonView = null;
  }
}
