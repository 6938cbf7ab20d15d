/*
 * Binds the vote_summary_view layout: a ConstraintLayout root with an icon ImageView and four
 * TextViews for the end description, end time, option and title. Both inflate overloads create the
 * tree and then call bind. bind resolves the five children by id in a fixed order and builds the
 * binding only if every one is present. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class VoteSummaryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView voteSummaryEndDescription;

  @NonNull
  public final TextView voteSummaryEndTimeTextView;

  @NonNull
  public final ImageView voteSummaryIconImageView;

  @NonNull
  public final TextView voteSummaryOptionTextView;

  @NonNull
  public final TextView voteSummaryTitleTextView;

  private VoteSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView voteSummaryEndDescription, @NonNull TextView voteSummaryEndTimeTextView,
      @NonNull ImageView voteSummaryIconImageView, @NonNull TextView voteSummaryOptionTextView,
      @NonNull TextView voteSummaryTitleTextView) {
    this.rootView = rootView;
    this.voteSummaryEndDescription = voteSummaryEndDescription;
    this.voteSummaryEndTimeTextView = voteSummaryEndTimeTextView;
    this.voteSummaryIconImageView = voteSummaryIconImageView;
    this.voteSummaryOptionTextView = voteSummaryOptionTextView;
    this.voteSummaryTitleTextView = voteSummaryTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach, so the root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static VoteSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoteSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vote_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoteSummaryViewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return with a single break, and the id
    // variable, updated before each lookup, records which view was absent. For instance, a layout
    // without the icon breaks on the third lookup with id holding vote_summary_icon_image_view.
    missingId: {
      id = R.id.vote_summary_end_description;
      TextView voteSummaryEndDescription = (TextView) rootView.findViewById(id);
      if (voteSummaryEndDescription == null) {
        break missingId;
      }

      id = R.id.vote_summary_end_time_text_view;
      TextView voteSummaryEndTimeTextView = (TextView) rootView.findViewById(id);
      if (voteSummaryEndTimeTextView == null) {
        break missingId;
      }

      id = R.id.vote_summary_icon_image_view;
      ImageView voteSummaryIconImageView = (ImageView) rootView.findViewById(id);
      if (voteSummaryIconImageView == null) {
        break missingId;
      }

      id = R.id.vote_summary_option_text_view;
      TextView voteSummaryOptionTextView = (TextView) rootView.findViewById(id);
      if (voteSummaryOptionTextView == null) {
        break missingId;
      }

      id = R.id.vote_summary_title_text_view;
      TextView voteSummaryTitleTextView = (TextView) rootView.findViewById(id);
      if (voteSummaryTitleTextView == null) {
        break missingId;
      }

      // All five children are non-null here. The root cast assumes the layout's top view is a
      // ConstraintLayout.
      return new VoteSummaryViewBinding((ConstraintLayout) rootView, voteSummaryEndDescription,
          voteSummaryEndTimeTextView, voteSummaryIconImageView, voteSummaryOptionTextView,
          voteSummaryTitleTextView);
    }
    // getResourceName resolves the id to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
