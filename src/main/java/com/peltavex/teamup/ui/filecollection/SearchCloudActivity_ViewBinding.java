/*
 * Connects a SearchCloudActivity to the views of its layout by writing nineteen of its fields and
 * giving twelve of those views click listeners that call the activity's handler methods. The
 * constructor resolves every view from one root view. For the twelve clickable views it also keeps
 * the raw view in a field of its own, so that unbind can detach the listeners later. unbind nulls
 * the activity's fields, drops the listeners and forgets the target, and it may run only once per
 * binding.
 */
package com.peltavex.teamup.ui.filecollection;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;

public class SearchCloudActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks a binding that is already
   * released.
   */
  private SearchCloudActivity target;

  /**
   * Raw view behind downBtn, kept only so unbind can remove its listener; each of the other eleven
   * "View" fields below does the same for its own view.
   */
  private View downBtnView;

  private View deleteBtnView;

  private View moreBtnView;

  private View morePopupOutsideView;

  private View openMenuView;

  private View shareMenuView;

  private View copyMenuView;

  private View moveMenuView;

  private View moveInMenuView;

  private View trashRestoreMenuView;

  private View trashMoveInMenuView;

  private View trashPerfectDeleteMenuView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups find nothing.
   */
  public SearchCloudActivity_ViewBinding(SearchCloudActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views are looked up by id under source. The ids come from two resource classes, the
   * imported R and com.peltavex.teamup.R, and both resolve inside the same source tree. Each
   * findRequired call throws if its id is missing or the view has the wrong type, and its
   * description string names the field in that error.
   */
  public SearchCloudActivity_ViewBinding(final SearchCloudActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn; it is copied into that view's own
    // field before it is overwritten.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.search_cloud_list, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.search_cloud_empty, "field 'emptyView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.search_cloud_progress, "field 'progressBar'", ProgressBar.class);
    target.bottomCloudMenu = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.search_cloud_bottom_cloudmenu, "field 'bottomCloudMenu'", RelativeLayout.class);
    // The raw View is fetched first and cast only afterwards, because the listener and the unbind
    // field need the View itself, not just the typed field.
    view = Utils.findRequiredView(source, R.id.search_cloud_download, "field 'downBtn' and method 'onClickDownload'");
    target.downBtn = Utils.castView(view, R.id.search_cloud_download, "field 'downBtn'", LinearLayout.class);
    downBtnView = view;
    // A debouncing listener, so a burst of taps on the same button yields one handler call instead
    // of several. The anonymous class captures target, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cloud_delete, "field 'deleteBtn' and method 'onClickDelete'");
    target.deleteBtn = Utils.castView(view, R.id.search_cloud_delete, "field 'deleteBtn'", LinearLayout.class);
    deleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cloud_more, "field 'moreBtn' and method 'onClickMore'");
    target.moreBtn = Utils.castView(view, R.id.search_cloud_more, "field 'moreBtn'", LinearLayout.class);
    moreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    // This view is stored as a plain View with no cast, so any view type in the layout is accepted
    // here.
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.search_cloud_more_popup_outside, "field 'morePopupOutside' and method 'onClickPopupOutside'");
    target.morePopupOutside = view;
    morePopupOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPopupOutside();
      }
    });
    // The sheet is bound for the activity to show or hide, but it gets no listener, so it has no
    // entry to clear beyond its field.
    target.moreSheet = Utils.findRequiredViewAsType(source, R.id.cloud_bottom_more_container, "field 'moreSheet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_open, "field 'openMenu' and method 'onClickOpen'");
    target.openMenu = Utils.castView(view, R.id.cloud_bottom_more_open, "field 'openMenu'", LinearLayout.class);
    openMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpen();
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_share, "field 'shareMenu' and method 'onClickShare'");
    target.shareMenu = Utils.castView(view, R.id.cloud_bottom_more_share, "field 'shareMenu'", LinearLayout.class);
    shareMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_copy, "field 'copyMenu' and method 'onClickCopy'");
    target.copyMenu = Utils.castView(view, R.id.cloud_bottom_more_copy, "field 'copyMenu'", LinearLayout.class);
    copyMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopy();
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_move, "field 'moveMenu' and method 'onClickMove'");
    target.moveMenu = Utils.castView(view, R.id.cloud_bottom_more_move, "field 'moveMenu'", LinearLayout.class);
    moveMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMove();
      }
    });
    view = Utils.findRequiredView(source, R.id.cloud_bottom_more_movein, "field 'moveInMenu' and method 'onClickMoveIn'");
    target.moveInMenu = Utils.castView(view, R.id.cloud_bottom_more_movein, "field 'moveInMenu'", LinearLayout.class);
    moveInMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMoveIn();
      }
    });
    // The trash menu container is only bound; its three children below carry the trash actions.
    target.bottomTrashMenu = Utils.findRequiredViewAsType(source, com.peltavex.teamup.R.id.search_cloud_bottom_trashmenu, "field 'bottomTrashMenu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_cloud_trashmenu_restore, "field 'trashRestoreMenu' and method 'onClickTrashRestore'");
    target.trashRestoreMenu = Utils.castView(view, R.id.search_cloud_trashmenu_restore, "field 'trashRestoreMenu'", LinearLayout.class);
    trashRestoreMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrashRestore();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cloud_trashmenu_movein, "field 'trashMoveInMenu' and method 'onClickTrashMoveIn'");
    target.trashMoveInMenu = Utils.castView(view, R.id.search_cloud_trashmenu_movein, "field 'trashMoveInMenu'", LinearLayout.class);
    trashMoveInMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrashMoveIn();
      }
    });
    // The last clickable view; unbind removes the listeners in the same order in which they were
    // attached here.
    view = Utils.findRequiredView(source, R.id.search_cloud_trashmenu_perfect_delete, "field 'trashPerfectDeleteMenu' and method 'onClickTrashPerfectDelete'");
    target.trashPerfectDeleteMenu = Utils.castView(view, R.id.search_cloud_trashmenu_perfect_delete, "field 'trashPerfectDeleteMenu'", LinearLayout.class);
    trashPerfectDeleteMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTrashPerfectDelete();
      }
    });
  }

  /**
   * Calling this a second time throws, because target is already null. Calling it after the view
   * tree is gone is fine, since it only writes fields and removes listeners.
   */
  @Override
  public void unbind() {
    SearchCloudActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target before clearing anything means a repeated call fails at the check
    // instead of partly clearing the activity again.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.progressBar = null;
    target.bottomCloudMenu = null;
    target.downBtn = null;
    target.deleteBtn = null;
    target.moreBtn = null;
    target.morePopupOutside = null;
    target.moreSheet = null;
    target.openMenu = null;
    target.shareMenu = null;
    target.copyMenu = null;
    target.moveMenu = null;
    target.moveInMenu = null;
    target.bottomTrashMenu = null;
    target.trashRestoreMenu = null;
    target.trashMoveInMenu = null;
    target.trashPerfectDeleteMenu = null;

    // Removing each listener drops the anonymous class's captured activity reference, so a view
    // that outlives the activity no longer holds it. Each raw field is then nulled as well.
    downBtnView.setOnClickListener(null);
    downBtnView = null;
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    moreBtnView.setOnClickListener(null);
    moreBtnView = null;
    morePopupOutsideView.setOnClickListener(null);
    morePopupOutsideView = null;
    openMenuView.setOnClickListener(null);
    openMenuView = null;
    shareMenuView.setOnClickListener(null);
    shareMenuView = null;
    copyMenuView.setOnClickListener(null);
    copyMenuView = null;
    moveMenuView.setOnClickListener(null);
    moveMenuView = null;
    moveInMenuView.setOnClickListener(null);
    moveInMenuView = null;
    trashRestoreMenuView.setOnClickListener(null);
    trashRestoreMenuView = null;
    trashMoveInMenuView.setOnClickListener(null);
    trashMoveInMenuView = null;
    trashPerfectDeleteMenuView.setOnClickListener(null);
    trashPerfectDeleteMenuView = null;
  }
}
