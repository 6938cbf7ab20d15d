/*
 * Binds the search-file screen: it inflates activity_search_file, or takes an already inflated
 * root, and finds twelve child views by id into final fields. Both inflate overloads end in bind,
 * which runs the lookups in a fixed order. Any missing view stops it with a NullPointerException
 * that names the missing id. Four of the children are included sub-layouts, so each gets its own
 * binding object rather than a raw view. The rest are stored as found, and getRoot hands back the
 * ConstraintLayout root so the caller can install it.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.filecollection.search.adapter.CategorySelectionView;

/**
 * Instances exist only once every lookup in bind has succeeded, so each public field can be read
 * without a null check for as long as the binding is held.
 */
public final class ActivitySearchFileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Because bind casts the passed view to ConstraintLayout, the layout's
   * root element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object for an included sub-layout rather than a plain view. bind builds it by
   * passing the found view to that type's own bind. The next three fields are filled the same way.
   */
  @NonNull
  public final SearchCloudBottomCloudmenuLayoutBinding bottomCloudLayout;

  @NonNull
  public final SearchCloudStashMenuLayoutBinding bottomCloudStashLayout;

  @NonNull
  public final SearchCloudBottomTrashmenuLayoutBinding bottomDeleteLayout;

  @NonNull
  public final TeamfileBottomMenuLayoutBinding bottomMenuLayout;

  /**
   * An app-specific view type, found directly by id with no wrapping binding.
   */
  @NonNull
  public final CategorySelectionView categoryView;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final TextView fileSearchEmpty;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final View popupDimView;

  @NonNull
  public final ProgressBar searchCloudProgress;

  @NonNull
  public final View selectionGap;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way in is through bind (directly or via inflate), which calls this only
   * after all twelve lookups return non-null.
   */
  private ActivitySearchFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchCloudBottomCloudmenuLayoutBinding bottomCloudLayout,
      @NonNull SearchCloudStashMenuLayoutBinding bottomCloudStashLayout,
      @NonNull SearchCloudBottomTrashmenuLayoutBinding bottomDeleteLayout,
      @NonNull TeamfileBottomMenuLayoutBinding bottomMenuLayout,
      @NonNull CategorySelectionView categoryView, @NonNull RecyclerView fileRecyclerView,
      @NonNull TextView fileSearchEmpty, @NonNull LinearLayout loadingView,
      @NonNull View popupDimView, @NonNull ProgressBar searchCloudProgress,
      @NonNull View selectionGap, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomCloudLayout = bottomCloudLayout;
    this.bottomCloudStashLayout = bottomCloudStashLayout;
    this.bottomDeleteLayout = bottomDeleteLayout;
    this.bottomMenuLayout = bottomMenuLayout;
    this.categoryView = categoryView;
    this.fileRecyclerView = fileRecyclerView;
    this.fileSearchEmpty = fileSearchEmpty;
    this.loadingView = loadingView;
    this.popupDimView = popupDimView;
    this.searchCloudProgress = searchCloudProgress;
    this.selectionGap = selectionGap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must install getRoot() somewhere
   * itself, for example as an activity's content view.
   */
  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works for both attached and detached use. With attachToParent true, parent must be non-null
   * because the view is added to it directly.
   */
  @NonNull
  public static ActivitySearchFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater returns the layout's own root instead of the parent,
    // which is what bind needs. Passing parent still lets the inflater build layout params for it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_search_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as it holds all the ids looked up
   * below. The id variable is reassigned before each lookup so that, on failure, it still holds
   * the id that was not found.
   */
  @NonNull
  public static ActivitySearchFileBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at the end. The return
    // inside is reached only when all twelve views were found.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.bottomCloudLayout;
      // Looked up as a plain View because it is only handed on to the sub-layout's binding, not
      // stored directly.
      View bottomCloudLayout = rootView.findViewById(id);
      if (bottomCloudLayout == null) {
        break missingId;
      }
      SearchCloudBottomCloudmenuLayoutBinding binding_bottomCloudLayout = SearchCloudBottomCloudmenuLayoutBinding.bind(bottomCloudLayout);

      id = com.peltavex.teamup.hshi.R.id.bottomCloudStashLayout;
      View bottomCloudStashLayout = rootView.findViewById(id);
      if (bottomCloudStashLayout == null) {
        break missingId;
      }
      SearchCloudStashMenuLayoutBinding binding_bottomCloudStashLayout = SearchCloudStashMenuLayoutBinding.bind(bottomCloudStashLayout);

      id = com.peltavex.teamup.hshi.R.id.bottomDeleteLayout;
      View bottomDeleteLayout = rootView.findViewById(id);
      if (bottomDeleteLayout == null) {
        break missingId;
      }
      SearchCloudBottomTrashmenuLayoutBinding binding_bottomDeleteLayout = SearchCloudBottomTrashmenuLayoutBinding.bind(bottomDeleteLayout);

      id = com.peltavex.teamup.hshi.R.id.bottomMenuLayout;
      View bottomMenuLayout = rootView.findViewById(id);
      if (bottomMenuLayout == null) {
        break missingId;
      }
      TeamfileBottomMenuLayoutBinding binding_bottomMenuLayout = TeamfileBottomMenuLayoutBinding.bind(bottomMenuLayout);

      id = com.peltavex.teamup.hshi.R.id.categoryView;
      CategorySelectionView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileRecyclerView;
      RecyclerView fileRecyclerView = rootView.findViewById(id);
      if (fileRecyclerView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.fileSearchEmpty;
      TextView fileSearchEmpty = rootView.findViewById(id);
      if (fileSearchEmpty == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.loadingView;
      LinearLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.popupDimView;
      View popupDimView = rootView.findViewById(id);
      if (popupDimView == null) {
        break missingId;
      }

      // This id comes from com.peltavex.teamup.R while the others use com.peltavex.teamup.hshi.R. Either way
      // it must equal the id in the inflated layout or the lookup returns null.
      id = R.id.search_cloud_progress;
      ProgressBar searchCloudProgress = rootView.findViewById(id);
      if (searchCloudProgress == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.selectionGap;
      View selectionGap = rootView.findViewById(id);
      if (selectionGap == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the root cast to ConstraintLayout together with the four sub-bindings and the eight
      // directly found views.
      return new ActivitySearchFileBinding((ConstraintLayout) rootView, binding_bottomCloudLayout,
          binding_bottomCloudStashLayout, binding_bottomDeleteLayout, binding_bottomMenuLayout,
          categoryView, fileRecyclerView, fileSearchEmpty, loadingView, popupDimView,
          searchCloudProgress, selectionGap, toolbar);
    }
    // Reached only by a break, with id left at the failed lookup because later assignments never
    // ran. For example, if fileSearchEmpty is absent, getResourceName returns its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
