/*
 * Wraps the plain_item layout, exposing its LinearLayout root and a single title TextView; inflate
 * creates the row, and bind finds the title and builds the object.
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

public final class PlainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView plainItemTitleTextView;

  private PlainItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView plainItemTitleTextView) {
    this.rootView = rootView;
    this.plainItemTitleTextView = plainItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: with no parent, the root is detached and has no layout params taken from a
   * container.
   */
  @NonNull
  public static PlainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlainItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The only required child; if it is absent, id already holds its value and the break leads
      // to the exception below.
      id = R.id.plain_item_title_text_view;
      TextView plainItemTitleTextView = rootView.findViewById(id);
      if (plainItemTitleTextView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that contains the title but is not a
      // LinearLayout fails here with ClassCastException.
      return new PlainItemBinding((LinearLayout) rootView, plainItemTitleTextView);
    }
    // Reached only when the title lookup returned null; the resource name of its id goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
