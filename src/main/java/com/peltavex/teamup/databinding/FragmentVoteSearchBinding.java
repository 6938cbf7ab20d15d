/*
 * Binds the vote search layout, which holds two included layouts and a result RecyclerView. The
 * included layouts come back as their own binding objects, not raw views. inflate builds
 * fragment_vote_search and delegates to bind. bind finds each child, wraps the two included roots
 * with their binding classes, and constructs the result only when every step succeeds. Otherwise
 * it throws a NullPointerException naming the missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class FragmentVoteSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by passing the view found under R.id.voteSearchCuriousView to
   * SearchCuriousLayoutBinding.bind, so its children are reached through that object.
   */
  @NonNull
  public final SearchCuriousLayoutBinding voteSearchCuriousView;

  /**
   * Built the same way, from the view found under R.id.voteSearchEmptyView, by
   * SearchEmptyLayoutBinding.bind.
   */
  @NonNull
  public final SearchEmptyLayoutBinding voteSearchEmptyView;

  @NonNull
  public final RecyclerView voteSearchItemRecyclerView;

  private FragmentVoteSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchCuriousLayoutBinding voteSearchCuriousView,
      @NonNull SearchEmptyLayoutBinding voteSearchEmptyView,
      @NonNull RecyclerView voteSearchItemRecyclerView) {
    this.rootView = rootView;
    this.voteSearchCuriousView = voteSearchCuriousView;
    this.voteSearchEmptyView = voteSearchEmptyView;
    this.voteSearchItemRecyclerView = voteSearchItemRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_vote_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoteSearchBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id naming the child that was not found.
    missingId: {
      id = R.id.voteSearchCuriousView;
      View voteSearchCuriousView = rootView.findViewById(id);
      if (voteSearchCuriousView == null) {
        break missingId;
      }
      // This runs only after the null check. Nothing here catches an exception from the nested
      // bind, so that exception leaves this method instead of the one below.
      SearchCuriousLayoutBinding binding_voteSearchCuriousView = SearchCuriousLayoutBinding.bind(voteSearchCuriousView);

      id = R.id.voteSearchEmptyView;
      View voteSearchEmptyView = rootView.findViewById(id);
      if (voteSearchEmptyView == null) {
        break missingId;
      }
      // Called only after its null check passes, so the nested bind never receives null from this
      // method.
      SearchEmptyLayoutBinding binding_voteSearchEmptyView = SearchEmptyLayoutBinding.bind(voteSearchEmptyView);

      id = R.id.voteSearchItemRecyclerView;
      RecyclerView voteSearchItemRecyclerView = rootView.findViewById(id);
      if (voteSearchItemRecyclerView == null) {
        break missingId;
      }

      // All three lookups and both nested binds have succeeded by this point; the cast requires
      // the root to be a ConstraintLayout.
      return new FragmentVoteSearchBinding((ConstraintLayout) rootView,
          binding_voteSearchCuriousView, binding_voteSearchEmptyView, voteSearchItemRecyclerView);
    }
    // If the curious view is found but voteSearchEmptyView is not, id is R.id.voteSearchEmptyView
    // and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
