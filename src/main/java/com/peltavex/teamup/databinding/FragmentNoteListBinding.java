/*
 * Wraps the view tree of the fragment_note_list layout so callers reach its toolbar, tab strip,
 * pager, add button and content container through typed fields instead of repeated lookups.
 * Callers get an instance from one of the two inflate methods, which build the tree and pass its
 * root to bind, or they call bind directly on a tree they already hold. The constructor is
 * private, so bind is the only place instances are made. bind resolves every field once and throws
 * if any view is absent, so each field of a returned instance refers to a view found in that tree.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.SlideControlViewPager;
import com.peltavex.teamup.ui.note.common.TwoTabLayout;

public final class FragmentNoteListBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot. bind casts the passed view to ConstraintLayout,
   * so a layout with another root type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton noteListAdd;

  @NonNull
  public final ConstraintLayout noteListContent;

  @NonNull
  public final SlideControlViewPager noteListPager;

  @NonNull
  public final TwoTabLayout noteListTwoTab;

  @NonNull
  public final Toolbar toolbar;

  private FragmentNoteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton noteListAdd, @NonNull ConstraintLayout noteListContent,
      @NonNull SlideControlViewPager noteListPager, @NonNull TwoTabLayout noteListTwoTab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.noteListAdd = noteListAdd;
    this.noteListContent = noteListContent;
    this.noteListPager = noteListPager;
    this.noteListTwoTab = noteListTwoTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build the root's layout params
    // from, and the root is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is always
    // done by hand below. A true attachToParent with a null parent throws a NullPointerException
    // on addView.
    View root = inflater.inflate(R.layout.fragment_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a lookup returns null and the break leaves
    // the block, id names the first missing view in this order. On success the method returns from
    // inside the block, and the throw below never runs.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.noteListAdd;
      FloatingActionButton noteListAdd = rootView.findViewById(id);
      if (noteListAdd == null) {
        break missingId;
      }

      id = R.id.noteListContent;
      ConstraintLayout noteListContent = rootView.findViewById(id);
      if (noteListContent == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteListPager;
      SlideControlViewPager noteListPager = rootView.findViewById(id);
      if (noteListPager == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.noteListTwoTab;
      TwoTabLayout noteListTwoTab = rootView.findViewById(id);
      if (noteListTwoTab == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentNoteListBinding((ConstraintLayout) rootView, noteListAdd, noteListContent,
          noteListPager, noteListTwoTab, toolbar);
    }
    // For example, if noteListAdd is found but noteListContent is not, id still holds
    // R.id.noteListContent, and its full resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
