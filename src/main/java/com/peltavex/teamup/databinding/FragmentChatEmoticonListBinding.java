/*
 * Holds the view tree of R.layout.fragment_chat_emoticon_list, a ConstraintLayout root with one
 * RecyclerView, behind typed fields. The inflate overloads inflate that layout and pass its root
 * to bind, which looks up the RecyclerView before calling the private constructor, and getRoot
 * returns the root for a fragment or container to show.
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

public final class FragmentChatEmoticonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatEmoticonRecyclerView;

  private FragmentChatEmoticonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatEmoticonRecyclerView) {
    this.rootView = rootView;
    this.chatEmoticonRecyclerView = chatEmoticonRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatEmoticonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatEmoticonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the inflated root itself; attaching, when asked, is
    // done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_emoticon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatEmoticonListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This id comes from the com.peltavex.teamup.hshi R class, not the imported R, yet it is
      // searched in the same view tree, so the layout must carry exactly this id.
      id = com.peltavex.teamup.hshi.R.id.chat_emoticon_recycler_view;
      RecyclerView chatEmoticonRecyclerView = rootView.findViewById(id);
      if (chatEmoticonRecyclerView == null) {
        break missingId;
      }

      return new FragmentChatEmoticonListBinding((ConstraintLayout) rootView,
          chatEmoticonRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
