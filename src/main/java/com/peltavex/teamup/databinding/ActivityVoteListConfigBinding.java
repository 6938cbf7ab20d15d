/*
 * Binds the activity_vote_list_config layout to typed fields: a toolbar, a title TextView, two
 * LinearLayouts and four AppCompatRadioButtons. Either inflate overload inflates that layout and
 * passes the root to bind, which looks up the eight required views in a fixed order and hands them
 * to the private constructor. The first lookup that returns null ends bind with an exception
 * naming that ID, so a binding is never built with a missing view.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityVoteListConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar voteListConfigToolbar;

  /**
   * The four radio buttons are typed AppCompatRadioButton, so the casts in bind reject a plain
   * RadioButton instance under these IDs with ClassCastException.
   */
  @NonNull
  public final AppCompatRadioButton voteOrderByAscending;

  @NonNull
  public final AppCompatRadioButton voteOrderByDescending;

  @NonNull
  public final LinearLayout voteOrderContainer;

  @NonNull
  public final AppCompatRadioButton voteSortByCreated;

  @NonNull
  public final AppCompatRadioButton voteSortByEndTime;

  @NonNull
  public final LinearLayout voteSortContainer;

  @NonNull
  public final TextView voteSortTitle;

  private ActivityVoteListConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar voteListConfigToolbar, @NonNull AppCompatRadioButton voteOrderByAscending,
      @NonNull AppCompatRadioButton voteOrderByDescending, @NonNull LinearLayout voteOrderContainer,
      @NonNull AppCompatRadioButton voteSortByCreated,
      @NonNull AppCompatRadioButton voteSortByEndTime, @NonNull LinearLayout voteSortContainer,
      @NonNull TextView voteSortTitle) {
    this.rootView = rootView;
    this.voteListConfigToolbar = voteListConfigToolbar;
    this.voteOrderByAscending = voteOrderByAscending;
    this.voteOrderByDescending = voteOrderByDescending;
    this.voteOrderContainer = voteOrderContainer;
    this.voteSortByCreated = voteSortByCreated;
    this.voteSortByEndTime = voteSortByEndTime;
    this.voteSortContainer = voteSortContainer;
    this.voteSortTitle = voteSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoteListConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach getRoot() to the screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoteListConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root; adding the root to it is a
    // separate step, taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vote_list_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoteListConfigBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so it can be reported below.
    int id;
    missingId: {
      // The first null lookup breaks out with id set to that view's ID; for example, a missing
      // voteSortContainer stops bind before voteSortTitle is ever checked.
      id = R.id.voteListConfigToolbar;
      Toolbar voteListConfigToolbar = (Toolbar) rootView.findViewById(id);
      if (voteListConfigToolbar == null) {
        break missingId;
      }

      id = R.id.voteOrderByAscending;
      AppCompatRadioButton voteOrderByAscending = (AppCompatRadioButton) rootView.findViewById(id);
      if (voteOrderByAscending == null) {
        break missingId;
      }

      id = R.id.voteOrderByDescending;
      AppCompatRadioButton voteOrderByDescending = (AppCompatRadioButton) rootView.findViewById(id);
      if (voteOrderByDescending == null) {
        break missingId;
      }

      id = R.id.voteOrderContainer;
      LinearLayout voteOrderContainer = (LinearLayout) rootView.findViewById(id);
      if (voteOrderContainer == null) {
        break missingId;
      }

      id = R.id.voteSortByCreated;
      AppCompatRadioButton voteSortByCreated = (AppCompatRadioButton) rootView.findViewById(id);
      if (voteSortByCreated == null) {
        break missingId;
      }

      id = R.id.voteSortByEndTime;
      AppCompatRadioButton voteSortByEndTime = (AppCompatRadioButton) rootView.findViewById(id);
      if (voteSortByEndTime == null) {
        break missingId;
      }

      id = R.id.voteSortContainer;
      LinearLayout voteSortContainer = (LinearLayout) rootView.findViewById(id);
      if (voteSortContainer == null) {
        break missingId;
      }

      id = R.id.voteSortTitle;
      TextView voteSortTitle = (TextView) rootView.findViewById(id);
      if (voteSortTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class throws ClassCastException
      // here, after all eight lookups have passed.
      return new ActivityVoteListConfigBinding((ConstraintLayout) rootView, voteListConfigToolbar,
          voteOrderByAscending, voteOrderByDescending, voteOrderContainer, voteSortByCreated,
          voteSortByEndTime, voteSortContainer, voteSortTitle);
    }
    // The resource name, not the raw number, goes into the message, so the failure names the
    // missing view as the layout spells it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
