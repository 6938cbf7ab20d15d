/*
 * Holds typed references to the three text views of prepare_open_file_layout (a message, a
 * progress text and a save path) under a LinearLayout root. inflate builds the tree from the
 * layout resource and hands it to bind. bind looks up each id in turn and returns a binding only
 * when all three views are present; otherwise it throws with the resource name of the missing id.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class PrepareOpenFileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prepareMessage;

  @NonNull
  public final TextView prepareOpenFileProgress;

  @NonNull
  public final TextView prepareOpenFileSavePath;

  private PrepareOpenFileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prepareMessage, @NonNull TextView prepareOpenFileProgress,
      @NonNull TextView prepareOpenFileSavePath) {
    this.rootView = rootView;
    this.prepareMessage = prepareMessage;
    this.prepareOpenFileProgress = prepareOpenFileProgress;
    this.prepareOpenFileSavePath = prepareOpenFileSavePath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareOpenFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareOpenFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params
    // without adding it yet. The addView below then attaches it only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.prepare_open_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareOpenFileLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label shares the name missingId with the String declared after the block, which Java
    // allows because labels have their own namespace. A break leaves id holding the last id tried.
    // For example, if prepare_message exists but prepare_open_file_progress does not, the message
    // names the progress id.
    missingId: {
      id = R.id.prepare_message;
      TextView prepareMessage = rootView.findViewById(id);
      if (prepareMessage == null) {
        break missingId;
      }

      id = R.id.prepare_open_file_progress;
      TextView prepareOpenFileProgress = rootView.findViewById(id);
      if (prepareOpenFileProgress == null) {
        break missingId;
      }

      id = R.id.prepare_open_file_save_path;
      TextView prepareOpenFileSavePath = rootView.findViewById(id);
      if (prepareOpenFileSavePath == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new PrepareOpenFileLayoutBinding((LinearLayout) rootView, prepareMessage,
          prepareOpenFileProgress, prepareOpenFileSavePath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
