/*
 * Gives callers direct handles on a two-tab selector laid out as a LinearLayout: an outer
 * container, then for each side a container, a count TextView and a text TextView. inflate builds
 * the view_two_tab_selection layout, attaches it if asked, and passes the root to bind. bind looks
 * up the seven ids in order and returns an instance only when every one is present. Otherwise it
 * throws with the name of the first missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ViewTwoTabSelectionBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout twoTabContainer;

  @NonNull
  public final LinearLayout twoTabLeftContainer;

  @NonNull
  public final TextView twoTabLeftCount;

  @NonNull
  public final TextView twoTabLeftText;

  @NonNull
  public final LinearLayout twoTabRightContainer;

  @NonNull
  public final TextView twoTabRightCount;

  @NonNull
  public final TextView twoTabRightText;

  /**
   * Private, so every instance has passed bind's checks and holds seven non-null views.
   */
  private ViewTwoTabSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout twoTabContainer, @NonNull LinearLayout twoTabLeftContainer,
      @NonNull TextView twoTabLeftCount, @NonNull TextView twoTabLeftText,
      @NonNull LinearLayout twoTabRightContainer, @NonNull TextView twoTabRightCount,
      @NonNull TextView twoTabRightText) {
    this.rootView = rootView;
    this.twoTabContainer = twoTabContainer;
    this.twoTabLeftContainer = twoTabLeftContainer;
    this.twoTabLeftCount = twoTabLeftCount;
    this.twoTabLeftText = twoTabLeftText;
    this.twoTabRightContainer = twoTabRightContainer;
    this.twoTabRightCount = twoTabRightCount;
    this.twoTabRightText = twoTabRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTwoTabSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoTabSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that attaching, when requested, happens only through the
    // addView call below and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_two_tab_selection, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoTabSelectionBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Only this first id comes from this package's R; the six that follow come from
      // com.peltavex.teamup.hshi.R.
      id = R.id.twoTabContainer;
      LinearLayout twoTabContainer = rootView.findViewById(id);
      if (twoTabContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.twoTabLeftContainer;
      LinearLayout twoTabLeftContainer = rootView.findViewById(id);
      if (twoTabLeftContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.twoTabLeftCount;
      TextView twoTabLeftCount = rootView.findViewById(id);
      if (twoTabLeftCount == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.twoTabLeftText;
      TextView twoTabLeftText = rootView.findViewById(id);
      if (twoTabLeftText == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.twoTabRightContainer;
      LinearLayout twoTabRightContainer = rootView.findViewById(id);
      if (twoTabRightContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.twoTabRightCount;
      TextView twoTabRightCount = rootView.findViewById(id);
      if (twoTabRightCount == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.twoTabRightText;
      TextView twoTabRightText = rootView.findViewById(id);
      if (twoTabRightText == null) {
        break missingId;
      }

      // Several arguments share a type (three LinearLayout, four TextView), so their order must
      // match the constructor or views would be bound to the wrong fields without a compile error.
      return new ViewTwoTabSelectionBinding((LinearLayout) rootView, twoTabContainer,
          twoTabLeftContainer, twoTabLeftCount, twoTabLeftText, twoTabRightContainer,
          twoTabRightCount, twoTabRightText);
    }
    // Example: if twoTabRightCount is missing, id holds its value after five successful lookups,
    // and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
