/*
 * Binds the fragment_note_search layout to seven typed fields: an add button, a content container,
 * a pager, a spinner container with its text view, a tab strip and a toolbar. The inflate
 * overloads build the tree and pass the root to bind. bind looks up each child in a fixed order
 * and throws on the first one it cannot find. A returned instance therefore always has every field
 * set to a view in that tree, and the private constructor keeps bind as the only way to create
 * one.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.ui.note.common.TwoTabLayout;

public final class FragmentNoteSearchBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot and obtained in bind by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton noteListAddInSearch;

  @NonNull
  public final ConstraintLayout noteSearchContent;

  @NonNull
  public final SlideControlViewPager noteSearchPager;

  /**
   * The container and its text view are bound separately, so callers can change the container, for
   * example its visibility or click handling, apart from the text.
   */
  @NonNull
  public final LinearLayout noteSearchSpinnerContainer;

  @NonNull
  public final TextView noteSearchSpinnerTextView;

  @NonNull
  public final TwoTabLayout noteSearchTwoTab;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNoteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton noteListAddInSearch,
      @NonNull ConstraintLayout noteSearchContent, @NonNull SlideControlViewPager noteSearchPager,
      @NonNull LinearLayout noteSearchSpinnerContainer, @NonNull TextView noteSearchSpinnerTextView,
      @NonNull TwoTabLayout noteSearchTwoTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noteListAddInSearch = noteListAddInSearch;
    this.noteSearchContent = noteSearchContent;
    this.noteSearchPager = noteSearchPager;
    this.noteSearchSpinnerContainer = noteSearchSpinnerContainer;
    this.noteSearchSpinnerTextView = noteSearchSpinnerTextView;
    this.noteSearchTwoTab = noteSearchTwoTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params. The root is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id first, so after a break, id names the first missing view in this
    // order.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.noteListAddInSearch;
      FloatingActionButton noteListAddInSearch = rootView.findViewById(id);
      if (noteListAddInSearch == null) {
        break missingId;
      }

      // noteSearchContent and noteSearchSpinnerContainer take their ids from
      // com.peltavex.teamup.R. The other five come from com.peltavex.teamup.hshi.R, so the layout
      // must carry ids that match both classes.
      id = R.id.noteSearchContent;
      ConstraintLayout noteSearchContent = rootView.findViewById(id);
      if (noteSearchContent == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteSearchPager;
      SlideControlViewPager noteSearchPager = rootView.findViewById(id);
      if (noteSearchPager == null) {
        break missingId;
      }

      id = R.id.noteSearchSpinnerContainer;
      LinearLayout noteSearchSpinnerContainer = rootView.findViewById(id);
      if (noteSearchSpinnerContainer == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteSearchSpinnerTextView;
      TextView noteSearchSpinnerTextView = rootView.findViewById(id);
      if (noteSearchSpinnerTextView == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteSearchTwoTab;
      TwoTabLayout noteSearchTwoTab = rootView.findViewById(id);
      if (noteSearchTwoTab == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed. The root cast to ConstraintLayout can still
      // throw a ClassCastException if the layout's root is another type.
      return new FragmentNoteSearchBinding((ConstraintLayout) rootView, noteListAddInSearch,
          noteSearchContent, noteSearchPager, noteSearchSpinnerContainer, noteSearchSpinnerTextView,
          noteSearchTwoTab, toolbar);
    }
    // For example, if the add button, content and pager are found but noteSearchSpinnerContainer
    // is not, id holds R.id.noteSearchSpinnerContainer and that id's resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
