/*
 * Wraps the main feed tab's action bar layout, a LinearLayout holding a TextView and an ImageView,
 * in typed references. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id and throws if one is absent. Callers then use getRoot to place the
 * tree and the public fields to fill it.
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
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActionbarMainTabFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionbarTitle;

  @NonNull
  public final ImageView openFeedChoiceBtn;

  private ActionbarMainTabFeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionbarTitle, @NonNull ImageView openFeedChoiceBtn) {
    this.rootView = rootView;
    this.actionbarTitle = actionbarTitle;
    this.openFeedChoiceBtn = openFeedChoiceBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarMainTabFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarMainTabFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, so bind
    // receives the right view. Attaching is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.actionbar_main_tab_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarMainTabFeedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, which the
    // message below then names.
    missingId: {
      id = R.id.actionbarTitle;
      TextView actionbarTitle = (TextView) rootView.findViewById(id);
      if (actionbarTitle == null) {
        break missingId;
      }

      id = R.id.openFeedChoiceBtn;
      ImageView openFeedChoiceBtn = (ImageView) rootView.findViewById(id);
      if (openFeedChoiceBtn == null) {
        break missingId;
      }

      return new ActionbarMainTabFeedBinding((LinearLayout) rootView, actionbarTitle,
          openFeedChoiceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
