/*
 * Wraps the fragment_note_list_child layout and exposes its loading layout, swipe-refresh
 * container and recycler view as typed fields that are resolved once. The inflate overloads create
 * the tree and hand the root to bind. bind looks up the three views in a fixed order and throws as
 * soon as one is missing. Because the constructor is private, an instance exists only when all
 * three views were found.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.note.common.NoteLoadingLayout;

public final class FragmentNoteListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoteLoadingLayout listNoteLoadingLayout;

  @NonNull
  public final SwipeRefreshLayout listNoteSwipeRefresh;

  @NonNull
  public final RecyclerView receivedRecyclerView;

  private FragmentNoteListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoteLoadingLayout listNoteLoadingLayout,
      @NonNull SwipeRefreshLayout listNoteSwipeRefresh,
      @NonNull RecyclerView receivedRecyclerView) {
    this.rootView = rootView;
    this.listNoteLoadingLayout = listNoteLoadingLayout;
    this.listNoteSwipeRefresh = listNoteSwipeRefresh;
    this.receivedRecyclerView = receivedRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is added to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root is added to parent only when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_note_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteListChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All three ids come from com.peltavex.teamup.hshi.R, while the layout itself is loaded
    // through com.peltavex.teamup.R. The layout's views must carry ids equal to these constants,
    // or they will not be found.
    missingId: {
      id = com.peltavex.teamup.hshi.R.id.listNoteLoadingLayout;
      NoteLoadingLayout listNoteLoadingLayout = rootView.findViewById(id);
      if (listNoteLoadingLayout == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.listNoteSwipeRefresh;
      SwipeRefreshLayout listNoteSwipeRefresh = rootView.findViewById(id);
      if (listNoteSwipeRefresh == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.receivedRecyclerView;
      RecyclerView receivedRecyclerView = rootView.findViewById(id);
      if (receivedRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child was found. A wrong root type
      // therefore shows up as a ClassCastException, not as the missing-view message.
      return new FragmentNoteListChildBinding((ConstraintLayout) rootView, listNoteLoadingLayout,
          listNoteSwipeRefresh, receivedRecyclerView);
    }
    // This line is reached only through a break, and id then holds the id whose lookup returned
    // null. For example, if the loading layout was found but the refresh layout was not, id holds
    // listNoteSwipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
