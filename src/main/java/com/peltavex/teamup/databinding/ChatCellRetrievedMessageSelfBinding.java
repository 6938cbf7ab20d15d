/*
 * Binds the chat_cell_retrieved_message_self layout, which has a ConstraintLayout root, one
 * LinearLayout and two TextViews, and no profile or username view. inflate builds the tree and
 * forwards it to bind. bind checks the three children in order and either constructs the binding
 * or throws naming the first absent id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatCellRetrievedMessageSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatCellRetrievedMessageLayout;

  @NonNull
  public final TextView chatCellRetrievedMessageSelfCount;

  @NonNull
  public final TextView chatCellRetrievedMessageSelfTime;

  private ChatCellRetrievedMessageSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatCellRetrievedMessageLayout,
      @NonNull TextView chatCellRetrievedMessageSelfCount,
      @NonNull TextView chatCellRetrievedMessageSelfTime) {
    this.rootView = rootView;
    this.chatCellRetrievedMessageLayout = chatCellRetrievedMessageLayout;
    this.chatCellRetrievedMessageSelfCount = chatCellRetrievedMessageSelfCount;
    this.chatCellRetrievedMessageSelfTime = chatCellRetrievedMessageSelfTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellRetrievedMessageSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellRetrievedMessageSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this cell's root, the view bind searches.
    // If attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.chat_cell_retrieved_message_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellRetrievedMessageSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a miss, id keeps the value assigned just before the failed lookup. For example, a missing
    // time view leaves id at chat_cell_retrieved_message_self_time.
    missingId: {
      id = R.id.chat_cell_retrieved_message_layout;
      LinearLayout chatCellRetrievedMessageLayout = rootView.findViewById(id);
      if (chatCellRetrievedMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_cell_retrieved_message_self_count;
      TextView chatCellRetrievedMessageSelfCount = rootView.findViewById(id);
      if (chatCellRetrievedMessageSelfCount == null) {
        break missingId;
      }

      id = R.id.chat_cell_retrieved_message_self_time;
      TextView chatCellRetrievedMessageSelfTime = rootView.findViewById(id);
      if (chatCellRetrievedMessageSelfTime == null) {
        break missingId;
      }

      // Runs only when the layout, count and time views were all found. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ChatCellRetrievedMessageSelfBinding((ConstraintLayout) rootView,
          chatCellRetrievedMessageLayout, chatCellRetrievedMessageSelfCount,
          chatCellRetrievedMessageSelfTime);
    }
    // getResourceName maps the id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
