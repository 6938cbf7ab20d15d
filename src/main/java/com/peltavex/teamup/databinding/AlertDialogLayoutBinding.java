/*
 * Holds direct references to the views of the alert_dialog_layout resource, so callers can reach
 * the dialog's title, content text, edit field, five emoji labels, list container and OK and
 * cancel buttons without repeated lookups. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each child by id in a fixed order, stops at the first one not
 * found, and throws with that id's resource name. Only when all thirteen are found does it call
 * the private constructor. The resulting object never changes, and getRoot returns the same view
 * that was passed to bind.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the layout through
 * getRoot.
 */
public final class AlertDialogLayoutBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; it is what getRoot returns and what a
   * caller attaches to a window or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertDialogCancel;

  @NonNull
  public final TextView alertDialogContent;

  @NonNull
  public final EditText alertDialogEdt;

  @NonNull
  public final TextView alertDialogEmojiAnger;

  @NonNull
  public final LinearLayout alertDialogEmojiContainer;

  @NonNull
  public final TextView alertDialogEmojiHeart;

  @NonNull
  public final TextView alertDialogEmojiSmile;

  @NonNull
  public final TextView alertDialogEmojiTears;

  @NonNull
  public final TextView alertDialogEmojiThumbUp;

  @NonNull
  public final LinearLayout alertDialogListContainer;

  @NonNull
  public final Button alertDialogOk;

  @NonNull
  public final TextView alertDialogTitle;

  @NonNull
  public final LinearLayout alertDialogTitleContainer;

  /**
   * This is private, so bind is the only way in, and bind calls it only after every lookup has
   * succeeded; every field is therefore non-null.
   */
  private AlertDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button alertDialogCancel,
      @NonNull TextView alertDialogContent, @NonNull EditText alertDialogEdt,
      @NonNull TextView alertDialogEmojiAnger, @NonNull LinearLayout alertDialogEmojiContainer,
      @NonNull TextView alertDialogEmojiHeart, @NonNull TextView alertDialogEmojiSmile,
      @NonNull TextView alertDialogEmojiTears, @NonNull TextView alertDialogEmojiThumbUp,
      @NonNull LinearLayout alertDialogListContainer, @NonNull Button alertDialogOk,
      @NonNull TextView alertDialogTitle, @NonNull LinearLayout alertDialogTitleContainer) {
    this.rootView = rootView;
    this.alertDialogCancel = alertDialogCancel;
    this.alertDialogContent = alertDialogContent;
    this.alertDialogEdt = alertDialogEdt;
    this.alertDialogEmojiAnger = alertDialogEmojiAnger;
    this.alertDialogEmojiContainer = alertDialogEmojiContainer;
    this.alertDialogEmojiHeart = alertDialogEmojiHeart;
    this.alertDialogEmojiSmile = alertDialogEmojiSmile;
    this.alertDialogEmojiTears = alertDialogEmojiTears;
    this.alertDialogEmojiThumbUp = alertDialogEmojiThumbUp;
    this.alertDialogListContainer = alertDialogListContainer;
    this.alertDialogOk = alertDialogOk;
    this.alertDialogTitle = alertDialogTitle;
    this.alertDialogTitleContainer = alertDialogTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied until someone adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams for the
    // root; attaching is done separately below. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflater returns the layout's own root rather than parent because attaching was turned
    // off, so bind searches the dialog's views and not the parent's other children.
    return bind(root);
  }

  /**
   * rootView must be this layout's root: findViewById searches rootView and its descendants, and
   * the final cast requires a LinearLayout.
   */
  @NonNull
  public static AlertDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if both alert_dialog_cancel
      // and alert_dialog_ok are absent, the exception names alert_dialog_cancel, because it is
      // checked first.
      id = R.id.alert_dialog_cancel;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of reaching the missing-view path.
      Button alertDialogCancel = (Button) rootView.findViewById(id);
      if (alertDialogCancel == null) {
        break missingId;
      }

      id = R.id.alert_dialog_content;
      TextView alertDialogContent = (TextView) rootView.findViewById(id);
      if (alertDialogContent == null) {
        break missingId;
      }

      id = R.id.alert_dialog_edt;
      EditText alertDialogEdt = (EditText) rootView.findViewById(id);
      if (alertDialogEdt == null) {
        break missingId;
      }

      id = R.id.alert_dialog_emoji_anger;
      TextView alertDialogEmojiAnger = (TextView) rootView.findViewById(id);
      if (alertDialogEmojiAnger == null) {
        break missingId;
      }

      id = R.id.alert_dialog_emoji_container;
      LinearLayout alertDialogEmojiContainer = (LinearLayout) rootView.findViewById(id);
      if (alertDialogEmojiContainer == null) {
        break missingId;
      }

      id = R.id.alert_dialog_emoji_heart;
      TextView alertDialogEmojiHeart = (TextView) rootView.findViewById(id);
      if (alertDialogEmojiHeart == null) {
        break missingId;
      }

      id = R.id.alert_dialog_emoji_smile;
      TextView alertDialogEmojiSmile = (TextView) rootView.findViewById(id);
      if (alertDialogEmojiSmile == null) {
        break missingId;
      }

      id = R.id.alert_dialog_emoji_tears;
      TextView alertDialogEmojiTears = (TextView) rootView.findViewById(id);
      if (alertDialogEmojiTears == null) {
        break missingId;
      }

      id = R.id.alert_dialog_emoji_thumb_up;
      TextView alertDialogEmojiThumbUp = (TextView) rootView.findViewById(id);
      if (alertDialogEmojiThumbUp == null) {
        break missingId;
      }

      id = R.id.alert_dialog_list_container;
      LinearLayout alertDialogListContainer = (LinearLayout) rootView.findViewById(id);
      if (alertDialogListContainer == null) {
        break missingId;
      }

      id = R.id.alert_dialog_ok;
      Button alertDialogOk = (Button) rootView.findViewById(id);
      if (alertDialogOk == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title;
      TextView alertDialogTitle = (TextView) rootView.findViewById(id);
      if (alertDialogTitle == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title_container;
      LinearLayout alertDialogTitleContainer = (LinearLayout) rootView.findViewById(id);
      if (alertDialogTitleContainer == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups returned a view.
      return new AlertDialogLayoutBinding((LinearLayout) rootView, alertDialogCancel,
          alertDialogContent, alertDialogEdt, alertDialogEmojiAnger, alertDialogEmojiContainer,
          alertDialogEmojiHeart, alertDialogEmojiSmile, alertDialogEmojiTears,
          alertDialogEmojiThumbUp, alertDialogListContainer, alertDialogOk, alertDialogTitle,
          alertDialogTitleContainer);
    }
    // id still holds the value assigned just before the failed lookup. getResourceName turns it
    // into the readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers receive either a complete binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
