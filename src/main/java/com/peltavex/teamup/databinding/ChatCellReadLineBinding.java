/*
 * Binds the chat_cell_read_line layout: a RelativeLayout root with a single TextView,
 * read_line_text. Both inflate overloads funnel into bind, which fails with a named error if that
 * TextView is missing.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ChatCellReadLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView readLineText;

  private ChatCellReadLineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView readLineText) {
    this.rootView = rootView;
    this.readLineText = readLineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCellReadLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCellReadLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false yields the inflated root with layout
    // params built for that parent. attachToParent then decides whether addView runs, and it needs
    // a non-null parent when true.
    View root = inflater.inflate(R.layout.chat_cell_read_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCellReadLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With only one lookup, the error path can report only read_line_text.
    missingId: {
      id = R.id.read_line_text;
      TextView readLineText = rootView.findViewById(id);
      if (readLineText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout. Any other root type
      // throws ClassCastException here.
      return new ChatCellReadLineBinding((RelativeLayout) rootView, readLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
