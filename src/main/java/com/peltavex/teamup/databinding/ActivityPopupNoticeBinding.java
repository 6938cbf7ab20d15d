/*
 * Binds the activity_popup_notice layout, whose root is a LinearLayout, to typed fields for its
 * texts, checkbox and toolbar. The layout itself is named through R, but all six child ids come
 * from com.peltavex.teamup.hshi.R. Both inflate overloads end in bind. bind resolves the ids in a
 * fixed order and builds the instance only when every view is found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivityPopupNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ignoreMessage;

  @NonNull
  public final CheckBox ignoreTodayBtn;

  @NonNull
  public final TextView popupNoticeContents;

  @NonNull
  public final TextView popupNoticeDate;

  @NonNull
  public final TextView popupNoticeTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind; its arguments have already been found and
   * null-checked.
   */
  private ActivityPopupNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ignoreMessage, @NonNull CheckBox ignoreTodayBtn,
      @NonNull TextView popupNoticeContents, @NonNull TextView popupNoticeDate,
      @NonNull TextView popupNoticeTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.ignoreMessage = ignoreMessage;
    this.ignoreTodayBtn = ignoreTodayBtn;
    this.popupNoticeContents = popupNoticeContents;
    this.popupNoticeDate = popupNoticeDate;
    this.popupNoticeTitle = popupNoticeTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root is returned detached, and its XML layout params
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the layout root, which is what bind
    // searches.
    View root = inflater.inflate(R.layout.activity_popup_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopupNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These ids are read from com.peltavex.teamup.hshi.R, while the layout is named through R.
      // findViewById matches by numeric value, so the layout's views must carry exactly these
      // values or bind throws.
      id = com.peltavex.teamup.hshi.R.id.ignoreMessage;
      TextView ignoreMessage = rootView.findViewById(id);
      if (ignoreMessage == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.ignoreTodayBtn;
      // findViewById casts its result to the declared type. A view that carries this id but is not
      // a CheckBox therefore throws ClassCastException rather than being reported as missing.
      CheckBox ignoreTodayBtn = rootView.findViewById(id);
      if (ignoreTodayBtn == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.popupNoticeContents;
      TextView popupNoticeContents = rootView.findViewById(id);
      if (popupNoticeContents == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.popupNoticeDate;
      TextView popupNoticeDate = rootView.findViewById(id);
      if (popupNoticeDate == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.popupNoticeTitle;
      TextView popupNoticeTitle = rootView.findViewById(id);
      if (popupNoticeTitle == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPopupNoticeBinding((LinearLayout) rootView, ignoreMessage, ignoreTodayBtn,
          popupNoticeContents, popupNoticeDate, popupNoticeTitle, toolbar);
    }
    // The failing id is one of the hshi.R ids above. If the view's Resources do not know that id,
    // getResourceName throws Resources.NotFoundException instead, and the NullPointerException
    // below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
