/*
 * Wires the vote-posting screen's layout to typed fields. inflate builds the tree from
 * activity_post_vote and hands its root to bind. bind looks up every required child by id and
 * passes them all to the private constructor. bind can also be called alone on a tree that is
 * already inflated, and it either returns a binding with every field set or throws. getRoot gives
 * back the same root view that bind received.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.post.StyleEditText;

/**
 * Every field is final and set only in the constructor, so a binding stays tied to one view tree;
 * a new tree needs a new bind call.
 */
public final class ActivityPostVoteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addVoteItemBtn;

  @NonNull
  public final CheckBox allowAddVoteItemCheckIcon;

  @NonNull
  public final ImageView allowAddVoteItemIcon;

  @NonNull
  public final CheckBox anonymousVoteCheckIcon;

  @NonNull
  public final ImageView anonymousVoteIcon;

  @NonNull
  public final StyleEditText descriptionEdit;

  @NonNull
  public final ImageView descriptionIcon;

  @NonNull
  public final TextView editFinishDate;

  @NonNull
  public final ImageView finishDateIcon;

  @NonNull
  public final CheckBox multipleChoiceCheckIcon;

  @NonNull
  public final ImageView multipleChoiceIcon;

  @NonNull
  public final TextView pleaseAddVoteItemTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatRadioButton voteDateRadioButton;

  @NonNull
  public final LinearLayout voteItemListLayout;

  @NonNull
  public final AppCompatRadioButton voteTextRadioButton;

  @NonNull
  public final EditText voteTitleEdit;

  @NonNull
  public final RadioGroup voteTypeRadioGroup;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null;
   * the constructor itself checks nothing.
   */
  private ActivityPostVoteBinding(@NonNull LinearLayout rootView, @NonNull TextView addVoteItemBtn,
      @NonNull CheckBox allowAddVoteItemCheckIcon, @NonNull ImageView allowAddVoteItemIcon,
      @NonNull CheckBox anonymousVoteCheckIcon, @NonNull ImageView anonymousVoteIcon,
      @NonNull StyleEditText descriptionEdit, @NonNull ImageView descriptionIcon,
      @NonNull TextView editFinishDate, @NonNull ImageView finishDateIcon,
      @NonNull CheckBox multipleChoiceCheckIcon, @NonNull ImageView multipleChoiceIcon,
      @NonNull TextView pleaseAddVoteItemTextView, @NonNull Toolbar toolbar,
      @NonNull AppCompatRadioButton voteDateRadioButton, @NonNull LinearLayout voteItemListLayout,
      @NonNull AppCompatRadioButton voteTextRadioButton, @NonNull EditText voteTitleEdit,
      @NonNull RadioGroup voteTypeRadioGroup) {
    this.rootView = rootView;
    this.addVoteItemBtn = addVoteItemBtn;
    this.allowAddVoteItemCheckIcon = allowAddVoteItemCheckIcon;
    this.allowAddVoteItemIcon = allowAddVoteItemIcon;
    this.anonymousVoteCheckIcon = anonymousVoteCheckIcon;
    this.anonymousVoteIcon = anonymousVoteIcon;
    this.descriptionEdit = descriptionEdit;
    this.descriptionIcon = descriptionIcon;
    this.editFinishDate = editFinishDate;
    this.finishDateIcon = finishDateIcon;
    this.multipleChoiceCheckIcon = multipleChoiceCheckIcon;
    this.multipleChoiceIcon = multipleChoiceIcon;
    this.pleaseAddVoteItemTextView = pleaseAddVoteItemTextView;
    this.toolbar = toolbar;
    this.voteDateRadioButton = voteDateRadioButton;
    this.voteItemListLayout = voteItemListLayout;
    this.voteTextRadioButton = voteTextRadioButton;
    this.voteTitleEdit = voteTitleEdit;
    this.voteTypeRadioGroup = voteTypeRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller attaches getRoot() wherever it is needed.
   */
  @NonNull
  public static ActivityPostVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than parent; parent is still passed so the inflater can build layout params from it.
    View root = inflater.inflate(R.layout.activity_post_vote, parent, false);
    // Attaching happens here instead, and it requires a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostVoteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the message below can name it.
    int id;
    // A null lookup breaks out of this block, which skips the return and reaches the throw.
    // Lookups run in the written order, so when several views are missing only the first in that
    // order is reported. For example, if only toolbar is absent, id equals the hshi toolbar id at
    // the break.
    missingId: {
      id = R.id.addVoteItemBtn;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth;
      // a view with this id but an incompatible class fails the cast with ClassCastException
      // instead of reaching the null check.
      TextView addVoteItemBtn = rootView.findViewById(id);
      if (addVoteItemBtn == null) {
        break missingId;
      }

      id = R.id.allowAddVoteItemCheckIcon;
      CheckBox allowAddVoteItemCheckIcon = rootView.findViewById(id);
      if (allowAddVoteItemCheckIcon == null) {
        break missingId;
      }

      id = R.id.allowAddVoteItemIcon;
      ImageView allowAddVoteItemIcon = rootView.findViewById(id);
      if (allowAddVoteItemIcon == null) {
        break missingId;
      }

      id = R.id.anonymousVoteCheckIcon;
      CheckBox anonymousVoteCheckIcon = rootView.findViewById(id);
      if (anonymousVoteCheckIcon == null) {
        break missingId;
      }

      id = R.id.anonymousVoteIcon;
      ImageView anonymousVoteIcon = rootView.findViewById(id);
      if (anonymousVoteIcon == null) {
        break missingId;
      }

      id = R.id.descriptionEdit;
      StyleEditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.descriptionIcon;
      ImageView descriptionIcon = rootView.findViewById(id);
      if (descriptionIcon == null) {
        break missingId;
      }

      id = R.id.editFinishDate;
      TextView editFinishDate = rootView.findViewById(id);
      if (editFinishDate == null) {
        break missingId;
      }

      id = R.id.finishDateIcon;
      ImageView finishDateIcon = rootView.findViewById(id);
      if (finishDateIcon == null) {
        break missingId;
      }

      id = R.id.multipleChoiceCheckIcon;
      CheckBox multipleChoiceCheckIcon = rootView.findViewById(id);
      if (multipleChoiceCheckIcon == null) {
        break missingId;
      }

      id = R.id.multipleChoiceIcon;
      ImageView multipleChoiceIcon = rootView.findViewById(id);
      if (multipleChoiceIcon == null) {
        break missingId;
      }

      // These three ids come from com.peltavex.teamup.hshi.R rather than com.peltavex.teamup.R. The inflated
      // views must carry exactly those ids for the lookups to succeed.
      id = com.peltavex.teamup.hshi.R.id.please_add_vote_item_text_view;
      TextView pleaseAddVoteItemTextView = rootView.findViewById(id);
      if (pleaseAddVoteItemTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voteDateRadioButton;
      AppCompatRadioButton voteDateRadioButton = rootView.findViewById(id);
      if (voteDateRadioButton == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.voteItemListLayout;
      LinearLayout voteItemListLayout = rootView.findViewById(id);
      if (voteItemListLayout == null) {
        break missingId;
      }

      id = R.id.voteTextRadioButton;
      AppCompatRadioButton voteTextRadioButton = rootView.findViewById(id);
      if (voteTextRadioButton == null) {
        break missingId;
      }

      id = R.id.voteTitleEdit;
      EditText voteTitleEdit = rootView.findViewById(id);
      if (voteTitleEdit == null) {
        break missingId;
      }

      id = R.id.voteTypeRadioGroup;
      RadioGroup voteTypeRadioGroup = rootView.findViewById(id);
      if (voteTypeRadioGroup == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a tree with any other root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityPostVoteBinding((LinearLayout) rootView, addVoteItemBtn,
          allowAddVoteItemCheckIcon, allowAddVoteItemIcon, anonymousVoteCheckIcon,
          anonymousVoteIcon, descriptionEdit, descriptionIcon, editFinishDate, finishDateIcon,
          multipleChoiceCheckIcon, multipleChoiceIcon, pleaseAddVoteItemTextView, toolbar,
          voteDateRadioButton, voteItemListLayout, voteTextRadioButton, voteTitleEdit,
          voteTypeRadioGroup);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/toolbar in
    // the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
