/*
 * Collects the views of the note detail layout, R.layout.fragment_note_detail, into one object: a
 * ConstraintLayout root plus thirty-one public fields, thirty of them views and one a nested
 * VoteDeletedViewBinding. Either inflate overload builds the tree and hands its root to bind,
 * which looks up every id in a fixed order, wraps the deleted-vote view in its own binding, and
 * only then calls the private constructor. Since no instance exists unless every lookup succeeded,
 * callers can use any field without a null check, and a layout missing any id makes bind throw
 * instead of returning.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.HtmlWebView;
import com.peltavex.teamup.custom.JRCircleImageView;
import com.peltavex.teamup.ui.note.common.AttachingLinearLayout;
import com.peltavex.teamup.ui.vote.navi.NaviVoteView;

public final class FragmentNoteDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view that was passed to bind, cast to
   * ConstraintLayout, so every public field below lies inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ccContainer;

  @NonNull
  public final AppCompatTextView noteDetailCcDesc;

  @NonNull
  public final ImageView noteDetailCcMore;

  @NonNull
  public final AppCompatTextView noteDetailCcs;

  @NonNull
  public final FrameLayout noteDetailContentContainer;

  @NonNull
  public final AppCompatTextView noteDetailCreated;

  /**
   * Holds a VoteDeletedViewBinding rather than a view, so views inside that part of the layout are
   * reached through its members, not through this class.
   */
  @NonNull
  public final VoteDeletedViewBinding noteDetailDeletedVoteView;

  @NonNull
  public final AppCompatTextView noteDetailDot;

  @NonNull
  public final LinearLayout noteDetailFileContainer;

  @NonNull
  public final AttachingLinearLayout noteDetailFileList;

  @NonNull
  public final ConstraintLayout noteDetailImagePagerContainer;

  @NonNull
  public final ViewPager2 noteDetailImageViewPager;

  @NonNull
  public final ImageView noteDetailListMore;

  @NonNull
  public final HtmlWebView noteDetailMarkupContent;

  @NonNull
  public final ProgressBar noteDetailMarkupProgress;

  @NonNull
  public final NaviVoteView noteDetailNaviVoteView;

  @NonNull
  public final AppCompatTextView noteDetailNormalContent;

  @NonNull
  public final AppCompatTextView noteDetailReadCount;

  @NonNull
  public final AppCompatTextView noteDetailReceiverDesc;

  @NonNull
  public final AppCompatTextView noteDetailReceivers;

  @NonNull
  public final ConstraintLayout noteDetailSenderContainer;

  @NonNull
  public final AppCompatTextView noteDetailSenderDepartment;

  @NonNull
  public final AppCompatTextView noteDetailSenderName;

  @NonNull
  public final JRCircleImageView noteDetailSenderProfile;

  @NonNull
  public final AppCompatTextView noteDetailStatus;

  @NonNull
  public final AppCompatTextView noteDetailStatusDot;

  @NonNull
  public final AppCompatTextView noteDetailTitle;

  @NonNull
  public final ConstraintLayout noteDetailTitleContainer;

  @NonNull
  public final FrameLayout noteDetailVoteContainer;

  @NonNull
  public final ConstraintLayout receiverContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the field declarations and the lookup order in bind, alphabetical by id
   * name; many share a type, such as the AppCompatTextView ones, so a reordered argument list
   * would still compile and silently put one view into another's field.
   */
  private FragmentNoteDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ccContainer, @NonNull AppCompatTextView noteDetailCcDesc,
      @NonNull ImageView noteDetailCcMore, @NonNull AppCompatTextView noteDetailCcs,
      @NonNull FrameLayout noteDetailContentContainer, @NonNull AppCompatTextView noteDetailCreated,
      @NonNull VoteDeletedViewBinding noteDetailDeletedVoteView,
      @NonNull AppCompatTextView noteDetailDot, @NonNull LinearLayout noteDetailFileContainer,
      @NonNull AttachingLinearLayout noteDetailFileList,
      @NonNull ConstraintLayout noteDetailImagePagerContainer,
      @NonNull ViewPager2 noteDetailImageViewPager, @NonNull ImageView noteDetailListMore,
      @NonNull HtmlWebView noteDetailMarkupContent, @NonNull ProgressBar noteDetailMarkupProgress,
      @NonNull NaviVoteView noteDetailNaviVoteView,
      @NonNull AppCompatTextView noteDetailNormalContent,
      @NonNull AppCompatTextView noteDetailReadCount,
      @NonNull AppCompatTextView noteDetailReceiverDesc,
      @NonNull AppCompatTextView noteDetailReceivers,
      @NonNull ConstraintLayout noteDetailSenderContainer,
      @NonNull AppCompatTextView noteDetailSenderDepartment,
      @NonNull AppCompatTextView noteDetailSenderName,
      @NonNull JRCircleImageView noteDetailSenderProfile, @NonNull AppCompatTextView noteDetailStatus,
      @NonNull AppCompatTextView noteDetailStatusDot, @NonNull AppCompatTextView noteDetailTitle,
      @NonNull ConstraintLayout noteDetailTitleContainer,
      @NonNull FrameLayout noteDetailVoteContainer,
      @NonNull ConstraintLayout receiverContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ccContainer = ccContainer;
    this.noteDetailCcDesc = noteDetailCcDesc;
    this.noteDetailCcMore = noteDetailCcMore;
    this.noteDetailCcs = noteDetailCcs;
    this.noteDetailContentContainer = noteDetailContentContainer;
    this.noteDetailCreated = noteDetailCreated;
    this.noteDetailDeletedVoteView = noteDetailDeletedVoteView;
    this.noteDetailDot = noteDetailDot;
    this.noteDetailFileContainer = noteDetailFileContainer;
    this.noteDetailFileList = noteDetailFileList;
    this.noteDetailImagePagerContainer = noteDetailImagePagerContainer;
    this.noteDetailImageViewPager = noteDetailImageViewPager;
    this.noteDetailListMore = noteDetailListMore;
    this.noteDetailMarkupContent = noteDetailMarkupContent;
    this.noteDetailMarkupProgress = noteDetailMarkupProgress;
    this.noteDetailNaviVoteView = noteDetailNaviVoteView;
    this.noteDetailNormalContent = noteDetailNormalContent;
    this.noteDetailReadCount = noteDetailReadCount;
    this.noteDetailReceiverDesc = noteDetailReceiverDesc;
    this.noteDetailReceivers = noteDetailReceivers;
    this.noteDetailSenderContainer = noteDetailSenderContainer;
    this.noteDetailSenderDepartment = noteDetailSenderDepartment;
    this.noteDetailSenderName = noteDetailSenderName;
    this.noteDetailSenderProfile = noteDetailSenderProfile;
    this.noteDetailStatus = noteDetailStatus;
    this.noteDetailStatusDot = noteDetailStatusDot;
    this.noteDetailTitle = noteDetailTitle;
    this.noteDetailTitleContainer = noteDetailTitleContainer;
    this.noteDetailVoteContainer = noteDetailVoteContainer;
    this.receiverContainer = receiverContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as a ConstraintLayout so callers need no cast; it is the view to place on
   * screen, and bind found all fields by searching from it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_ attributes are not turned into
    // layout params and the caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own ConstraintLayout rather than
    // parent, which is the view bind needs; a non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_note_detail, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException; the view is added before
    // bind runs, so if bind then throws, the half-built view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that must be a ConstraintLayout containing all thirty-one ids, normally this
   * layout's root; findViewById also matches the view itself, and when an id occurs twice in the
   * tree the first match found is used.
   */
  @NonNull
  public static FragmentNoteDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just tried, while success returns
    // from inside the block, so the lines after it run only on failure. With every id present the
    // method never reaches them.
    missingId: {
      // Ids come from two R classes, the imported com.peltavex.teamup.R and
      // com.peltavex.teamup.hshi.R; all are searched in this one tree, so the layout must use the
      // id named here for each field.
      id = com.peltavex.teamup.hshi.R.id.ccContainer;
      ConstraintLayout ccContainer = rootView.findViewById(id);
      if (ccContainer == null) {
        break missingId;
      }

      id = R.id.noteDetailCcDesc;
      AppCompatTextView noteDetailCcDesc = rootView.findViewById(id);
      if (noteDetailCcDesc == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailCcMore;
      ImageView noteDetailCcMore = rootView.findViewById(id);
      if (noteDetailCcMore == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailCcs;
      AppCompatTextView noteDetailCcs = rootView.findViewById(id);
      if (noteDetailCcs == null) {
        break missingId;
      }

      id = R.id.noteDetailContentContainer;
      FrameLayout noteDetailContentContainer = rootView.findViewById(id);
      if (noteDetailContentContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailCreated;
      AppCompatTextView noteDetailCreated = rootView.findViewById(id);
      if (noteDetailCreated == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailDeletedVoteView;
      View noteDetailDeletedVoteView = rootView.findViewById(id);
      if (noteDetailDeletedVoteView == null) {
        break missingId;
      }
      // The found View is not stored itself but wrapped here, before the remaining lookups; if
      // this nested bind throws, its exception leaves this method directly, id is not read, and
      // later ids such as noteDetailDot are never checked.
      VoteDeletedViewBinding binding_noteDetailDeletedVoteView = VoteDeletedViewBinding.bind(noteDetailDeletedVoteView);

      id = com.peltavex.teamup.hshi.R.id.noteDetailDot;
      AppCompatTextView noteDetailDot = rootView.findViewById(id);
      if (noteDetailDot == null) {
        break missingId;
      }

      id = R.id.noteDetailFileContainer;
      LinearLayout noteDetailFileContainer = rootView.findViewById(id);
      if (noteDetailFileContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailFileList;
      // findViewById casts to the local's type on assignment, so if the layout gives this id to a
      // view of another class, a ClassCastException is thrown here rather than the missing-view
      // exception; the same holds for every typed lookup.
      AttachingLinearLayout noteDetailFileList = rootView.findViewById(id);
      if (noteDetailFileList == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailImagePagerContainer;
      ConstraintLayout noteDetailImagePagerContainer = rootView.findViewById(id);
      if (noteDetailImagePagerContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailImageViewPager;
      ViewPager2 noteDetailImageViewPager = rootView.findViewById(id);
      if (noteDetailImageViewPager == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailListMore;
      ImageView noteDetailListMore = rootView.findViewById(id);
      if (noteDetailListMore == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailMarkupContent;
      // HtmlWebView, NaviVoteView, JRCircleImageView and AttachingLinearLayout are located just
      // like the platform views; bind only checks that each is present and of the right type, and
      // sets nothing on any of them.
      HtmlWebView noteDetailMarkupContent = rootView.findViewById(id);
      if (noteDetailMarkupContent == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailMarkupProgress;
      ProgressBar noteDetailMarkupProgress = rootView.findViewById(id);
      if (noteDetailMarkupProgress == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailNaviVoteView;
      NaviVoteView noteDetailNaviVoteView = rootView.findViewById(id);
      if (noteDetailNaviVoteView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailNormalContent;
      AppCompatTextView noteDetailNormalContent = rootView.findViewById(id);
      if (noteDetailNormalContent == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailReadCount;
      AppCompatTextView noteDetailReadCount = rootView.findViewById(id);
      if (noteDetailReadCount == null) {
        break missingId;
      }

      id = R.id.noteDetailReceiverDesc;
      AppCompatTextView noteDetailReceiverDesc = rootView.findViewById(id);
      if (noteDetailReceiverDesc == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailReceivers;
      AppCompatTextView noteDetailReceivers = rootView.findViewById(id);
      if (noteDetailReceivers == null) {
        break missingId;
      }

      id = R.id.noteDetailSenderContainer;
      ConstraintLayout noteDetailSenderContainer = rootView.findViewById(id);
      if (noteDetailSenderContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailSenderDepartment;
      AppCompatTextView noteDetailSenderDepartment = rootView.findViewById(id);
      if (noteDetailSenderDepartment == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailSenderName;
      AppCompatTextView noteDetailSenderName = rootView.findViewById(id);
      if (noteDetailSenderName == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailSenderProfile;
      JRCircleImageView noteDetailSenderProfile = rootView.findViewById(id);
      if (noteDetailSenderProfile == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailStatus;
      AppCompatTextView noteDetailStatus = rootView.findViewById(id);
      if (noteDetailStatus == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailStatusDot;
      AppCompatTextView noteDetailStatusDot = rootView.findViewById(id);
      if (noteDetailStatusDot == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteDetailTitle;
      AppCompatTextView noteDetailTitle = rootView.findViewById(id);
      if (noteDetailTitle == null) {
        break missingId;
      }

      id = R.id.noteDetailTitleContainer;
      ConstraintLayout noteDetailTitleContainer = rootView.findViewById(id);
      if (noteDetailTitleContainer == null) {
        break missingId;
      }

      id = R.id.noteDetailVoteContainer;
      FrameLayout noteDetailVoteContainer = rootView.findViewById(id);
      if (noteDetailVoteContainer == null) {
        break missingId;
      }

      id = R.id.receiverContainer;
      ConstraintLayout receiverContainer = rootView.findViewById(id);
      if (receiverContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirty-one checks pass; it passes
      // binding_noteDetailDeletedVoteView, not the raw view, and the root cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new FragmentNoteDetailBinding((ConstraintLayout) rootView, ccContainer, noteDetailCcDesc,
          noteDetailCcMore, noteDetailCcs, noteDetailContentContainer, noteDetailCreated,
          binding_noteDetailDeletedVoteView, noteDetailDot, noteDetailFileContainer, noteDetailFileList,
          noteDetailImagePagerContainer, noteDetailImageViewPager, noteDetailListMore, noteDetailMarkupContent,
          noteDetailMarkupProgress, noteDetailNaviVoteView, noteDetailNormalContent, noteDetailReadCount,
          noteDetailReceiverDesc, noteDetailReceivers, noteDetailSenderContainer, noteDetailSenderDepartment,
          noteDetailSenderName, noteDetailSenderProfile, noteDetailStatus, noteDetailStatusDot,
          noteDetailTitle, noteDetailTitleContainer, noteDetailVoteContainer, receiverContainer, toolbar);
    }
    // getResourceName turns the int id into a package:type/entry string, so with noteDetailTitle
    // absent the message ends in id/noteDetailTitle; an id unknown to these resources makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
