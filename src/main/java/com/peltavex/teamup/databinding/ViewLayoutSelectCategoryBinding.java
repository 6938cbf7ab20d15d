/*
 * Gives callers direct handles on the views of the view_layout_select_category layout, so they
 * need no lookups of their own. An instance comes either from inflate, which builds the layout and
 * passes its root to bind, or from bind on a view tree that already exists. bind looks up seven
 * child views by id in a fixed order and stops at the first one that is absent. It then throws,
 * naming that id's resource. Only when all seven are found does it build the object, whose fields
 * are final.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ViewLayoutSelectCategoryBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts it to ConstraintLayout, so
   * a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout categorySelectionContainer;

  @NonNull
  public final View categorySelectionDimView;

  @NonNull
  public final TextView poolName;

  @NonNull
  public final ImageView poolNameArrow;

  @NonNull
  public final LinearLayout poolSelectionLayout;

  @NonNull
  public final ConstraintLayout selectionContentContainer;

  @NonNull
  public final RecyclerView selectionRecyclerView;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private ViewLayoutSelectCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout categorySelectionContainer,
      @NonNull View categorySelectionDimView, @NonNull TextView poolName,
      @NonNull ImageView poolNameArrow, @NonNull LinearLayout poolSelectionLayout,
      @NonNull ConstraintLayout selectionContentContainer,
      @NonNull RecyclerView selectionRecyclerView) {
    this.rootView = rootView;
    this.categorySelectionContainer = categorySelectionContainer;
    this.categorySelectionDimView = categorySelectionDimView;
    this.poolName = poolName;
    this.poolNameArrow = poolNameArrow;
    this.poolSelectionLayout = poolSelectionLayout;
    this.selectionContentContainer = selectionContentContainer;
    this.selectionRecyclerView = selectionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent without adding the view; with a null parent the root gets no such params.
    View root = inflater.inflate(R.layout.view_layout_select_category, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutSelectCategoryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.categorySelectionContainer;
      ConstraintLayout categorySelectionContainer = rootView.findViewById(id);
      if (categorySelectionContainer == null) {
        break missingId;
      }

      // From here on the ids are read from com.peltavex.teamup.hshi.R, while the first came from
      // this package's R; each must match an id present in the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.categorySelectionDimView;
      View categorySelectionDimView = rootView.findViewById(id);
      if (categorySelectionDimView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.poolName;
      TextView poolName = rootView.findViewById(id);
      if (poolName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.poolNameArrow;
      ImageView poolNameArrow = rootView.findViewById(id);
      if (poolNameArrow == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.poolSelectionLayout;
      LinearLayout poolSelectionLayout = rootView.findViewById(id);
      if (poolSelectionLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.selectionContentContainer;
      ConstraintLayout selectionContentContainer = rootView.findViewById(id);
      if (selectionContentContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.selectionRecyclerView;
      RecyclerView selectionRecyclerView = rootView.findViewById(id);
      if (selectionRecyclerView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new ViewLayoutSelectCategoryBinding((ConstraintLayout) rootView,
          categorySelectionContainer, categorySelectionDimView, poolName, poolNameArrow,
          poolSelectionLayout, selectionContentContainer, selectionRecyclerView);
    }
    // Reached only through break, with id still holding the failed lookup. For example, if
    // poolName is absent, the checks stop at the third lookup and the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
