/*
 * Binds the widgets of the post bottom board layout to typed public fields, so callers can reach
 * each one without doing their own lookups. An instance comes from either inflate overload, which
 * inflates the layout and passes its root to bind, or from calling bind directly on a view tree
 * already built from this layout. bind looks up all 28 child views in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor. The object holds nothing beyond these final
 * references, so it stays valid for as long as the view tree it was bound to.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.vote.pre.PreVoteView;

public final class LayoutPostBottomBoardBinding implements ViewBinding {
  /**
   * The layout root. It is private and reachable only through getRoot, and bind fills it by
   * casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and non-null once constructed, because bind returns an
   * instance only after it has found every one of these views.
   */
  @NonNull
  public final FrameLayout attachFileContainer;

  @NonNull
  public final FrameLayout attachImageContainer;

  @NonNull
  public final FrameLayout attachVideoContainer;

  @NonNull
  public final ImageButton openTimePickerView;

  @NonNull
  public final ConstraintLayout postBottomAttachBoard;

  @NonNull
  public final LinearLayout postBottomFileLayout;

  @NonNull
  public final RecyclerView postBottomFileRecycler;

  @NonNull
  public final ConstraintLayout postBottomStyleBoard;

  @NonNull
  public final ImageView postBottomStyleBoldView;

  @NonNull
  public final ImageView postBottomStyleCancelLine;

  @NonNull
  public final ImageButton postBottomStyleClose;

  @NonNull
  public final ImageView postBottomStyleColorChange;

  @NonNull
  public final TextView postBottomStyleRemoveStyle;

  @NonNull
  public final ImageView postBottomStyleTextSizeChange;

  @NonNull
  public final ImageView postBottomStyleUnderLineView;

  @NonNull
  public final ImageView postEnterStyle;

  @NonNull
  public final LinearLayout postEnterStyleContainer;

  @NonNull
  public final TextView postFileAttachCountView;

  @NonNull
  public final ImageView postFileAttachView;

  @NonNull
  public final TextView postImageAttachCountView;

  @NonNull
  public final ImageView postImageAttachView;

  @NonNull
  public final ImageButton postKeyboardView;

  @NonNull
  public final TextView postVideoAttachCountView;

  @NonNull
  public final ImageView postVideoAttachView;

  @NonNull
  public final ImageView postVote;

  @NonNull
  public final FrameLayout postVoteContainer;

  @NonNull
  public final TextView postVoteNewBadgeView;

  /**
   * This field's type is a view class from the app's vote package. The element carrying this id
   * must be a PreVoteView, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PreVoteView preVoteView;

  /**
   * The constructor is private so that bind is the only way in, and bind has already checked every
   * argument for null. The constructor itself only stores the references.
   */
  private LayoutPostBottomBoardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout attachFileContainer, @NonNull FrameLayout attachImageContainer,
      @NonNull FrameLayout attachVideoContainer, @NonNull ImageButton openTimePickerView,
      @NonNull ConstraintLayout postBottomAttachBoard, @NonNull LinearLayout postBottomFileLayout,
      @NonNull RecyclerView postBottomFileRecycler,
      @NonNull ConstraintLayout postBottomStyleBoard, @NonNull ImageView postBottomStyleBoldView,
      @NonNull ImageView postBottomStyleCancelLine, @NonNull ImageButton postBottomStyleClose,
      @NonNull ImageView postBottomStyleColorChange,
      @NonNull TextView postBottomStyleRemoveStyle,
      @NonNull ImageView postBottomStyleTextSizeChange,
      @NonNull ImageView postBottomStyleUnderLineView, @NonNull ImageView postEnterStyle,
      @NonNull LinearLayout postEnterStyleContainer,
      @NonNull TextView postFileAttachCountView, @NonNull ImageView postFileAttachView,
      @NonNull TextView postImageAttachCountView, @NonNull ImageView postImageAttachView,
      @NonNull ImageButton postKeyboardView, @NonNull TextView postVideoAttachCountView,
      @NonNull ImageView postVideoAttachView, @NonNull ImageView postVote,
      @NonNull FrameLayout postVoteContainer, @NonNull TextView postVoteNewBadgeView,
      @NonNull PreVoteView preVoteView) {
    this.rootView = rootView;
    this.attachFileContainer = attachFileContainer;
    this.attachImageContainer = attachImageContainer;
    this.attachVideoContainer = attachVideoContainer;
    this.openTimePickerView = openTimePickerView;
    this.postBottomAttachBoard = postBottomAttachBoard;
    this.postBottomFileLayout = postBottomFileLayout;
    this.postBottomFileRecycler = postBottomFileRecycler;
    this.postBottomStyleBoard = postBottomStyleBoard;
    this.postBottomStyleBoldView = postBottomStyleBoldView;
    this.postBottomStyleCancelLine = postBottomStyleCancelLine;
    this.postBottomStyleClose = postBottomStyleClose;
    this.postBottomStyleColorChange = postBottomStyleColorChange;
    this.postBottomStyleRemoveStyle = postBottomStyleRemoveStyle;
    this.postBottomStyleTextSizeChange = postBottomStyleTextSizeChange;
    this.postBottomStyleUnderLineView = postBottomStyleUnderLineView;
    this.postEnterStyle = postEnterStyle;
    this.postEnterStyleContainer = postEnterStyleContainer;
    this.postFileAttachCountView = postFileAttachCountView;
    this.postFileAttachView = postFileAttachView;
    this.postImageAttachCountView = postImageAttachCountView;
    this.postImageAttachView = postImageAttachView;
    this.postKeyboardView = postKeyboardView;
    this.postVideoAttachCountView = postVideoAttachCountView;
    this.postVideoAttachView = postVideoAttachView;
    this.postVote = postVote;
    this.postVoteContainer = postVoteContainer;
    this.postVoteNewBadgeView = postVoteNewBadgeView;
    this.preVoteView = preVoteView;
  }

  /**
   * Returns the same view that was passed to bind. On the inflate paths, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is left unattached.
   * The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutPostBottomBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostBottomBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When LayoutInflater attaches, it returns the
    // parent instead of the new root, and bind needs the root. The parent is still passed so the
    // root gets layout params that suit it.
    View root = inflater.inflate(R.layout.layout_post_bottom_board, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. When
    // it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view whose subtree holds all the required ids, because findViewById checks the view
   * itself and then its descendants. The view must also be a LinearLayout for the final cast.
   */
  @NonNull
  public static LayoutPostBottomBoardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id when the view is missing.
    int id;
    // The labeled block lets each failed check jump past the return and reach the throw below. At
    // that point id still holds the id of the view that was not found.
    missingId: {
      id = R.id.attachFileContainer;
      FrameLayout attachFileContainer = rootView.findViewById(id);
      if (attachFileContainer == null) {
        break missingId;
      }

      id = R.id.attachImageContainer;
      FrameLayout attachImageContainer = rootView.findViewById(id);
      if (attachImageContainer == null) {
        break missingId;
      }

      id = R.id.attachVideoContainer;
      FrameLayout attachVideoContainer = rootView.findViewById(id);
      if (attachVideoContainer == null) {
        break missingId;
      }

      // From here on, ids are read from com.peltavex.teamup.hshi.R instead of com.peltavex.teamup.R.
      // postEnterStyleContainer is the only later id still taken from com.peltavex.teamup.R.
      id = com.peltavex.teamup.hshi.R.id.openTimePickerView;
      ImageButton openTimePickerView = rootView.findViewById(id);
      if (openTimePickerView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomAttachBoard;
      ConstraintLayout postBottomAttachBoard = rootView.findViewById(id);
      if (postBottomAttachBoard == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomFileLayout;
      LinearLayout postBottomFileLayout = rootView.findViewById(id);
      if (postBottomFileLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomFileRecycler;
      RecyclerView postBottomFileRecycler = rootView.findViewById(id);
      if (postBottomFileRecycler == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleBoard;
      ConstraintLayout postBottomStyleBoard = rootView.findViewById(id);
      if (postBottomStyleBoard == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleBoldView;
      ImageView postBottomStyleBoldView = rootView.findViewById(id);
      if (postBottomStyleBoldView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleCancelLine;
      ImageView postBottomStyleCancelLine = rootView.findViewById(id);
      if (postBottomStyleCancelLine == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleClose;
      ImageButton postBottomStyleClose = rootView.findViewById(id);
      if (postBottomStyleClose == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleColorChange;
      ImageView postBottomStyleColorChange = rootView.findViewById(id);
      if (postBottomStyleColorChange == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleRemoveStyle;
      TextView postBottomStyleRemoveStyle = rootView.findViewById(id);
      if (postBottomStyleRemoveStyle == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleTextSizeChange;
      ImageView postBottomStyleTextSizeChange = rootView.findViewById(id);
      if (postBottomStyleTextSizeChange == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postBottomStyleUnderLineView;
      ImageView postBottomStyleUnderLineView = rootView.findViewById(id);
      if (postBottomStyleUnderLineView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postEnterStyle;
      ImageView postEnterStyle = rootView.findViewById(id);
      if (postEnterStyle == null) {
        break missingId;
      }

      id = R.id.postEnterStyleContainer;
      LinearLayout postEnterStyleContainer = rootView.findViewById(id);
      if (postEnterStyleContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postFileAttachCountView;
      TextView postFileAttachCountView = rootView.findViewById(id);
      if (postFileAttachCountView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postFileAttachView;
      ImageView postFileAttachView = rootView.findViewById(id);
      if (postFileAttachView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postImageAttachCountView;
      TextView postImageAttachCountView = rootView.findViewById(id);
      if (postImageAttachCountView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postImageAttachView;
      ImageView postImageAttachView = rootView.findViewById(id);
      if (postImageAttachView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postKeyboardView;
      ImageButton postKeyboardView = rootView.findViewById(id);
      if (postKeyboardView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postVideoAttachCountView;
      TextView postVideoAttachCountView = rootView.findViewById(id);
      if (postVideoAttachCountView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postVideoAttachView;
      ImageView postVideoAttachView = rootView.findViewById(id);
      if (postVideoAttachView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postVote;
      ImageView postVote = rootView.findViewById(id);
      if (postVote == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postVoteContainer;
      FrameLayout postVoteContainer = rootView.findViewById(id);
      if (postVoteContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.postVoteNewBadgeView;
      TextView postVoteNewBadgeView = rootView.findViewById(id);
      if (postVoteNewBadgeView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.preVoteView;
      PreVoteView preVoteView = rootView.findViewById(id);
      if (preVoteView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. If it is not a LinearLayout, a
      // ClassCastException is thrown here rather than the missing-view exception.
      return new LayoutPostBottomBoardBinding((LinearLayout) rootView, attachFileContainer,
          attachImageContainer, attachVideoContainer, openTimePickerView, postBottomAttachBoard,
          postBottomFileLayout, postBottomFileRecycler, postBottomStyleBoard,
          postBottomStyleBoldView, postBottomStyleCancelLine, postBottomStyleClose,
          postBottomStyleColorChange, postBottomStyleRemoveStyle, postBottomStyleTextSizeChange,
          postBottomStyleUnderLineView, postEnterStyle, postEnterStyleContainer,
          postFileAttachCountView, postFileAttachView, postImageAttachCountView, postImageAttachView,
          postKeyboardView, postVideoAttachCountView, postVideoAttachView, postVote,
          postVoteContainer, postVoteNewBadgeView, preVoteView);
    }
    // This line is reached only through a break. For example, if every lookup before
    // postKeyboardView succeeds and that one returns null, id holds postKeyboardView's id, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly bound instance is ever returned. Removing an id from the
    // layout, or changing a view's type, shows up at bind time instead of later, when a field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
