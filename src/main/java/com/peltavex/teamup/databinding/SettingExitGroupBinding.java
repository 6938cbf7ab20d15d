/*
 * Binds the setting_exit_group layout, a LinearLayout root holding two required TextViews. inflate
 * creates the tree and passes its top view to bind. bind finds the empty-text view and then the
 * exit view by ID, and throws a NullPointerException naming the first one missing.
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

public final class SettingExitGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newsEmptyText;

  /**
   * This is typed as a TextView, so the view with this ID must be a TextView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView settingExitGroupExitBtnLayout;

  private SettingExitGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newsEmptyText, @NonNull TextView settingExitGroupExitBtnLayout) {
    this.rootView = rootView;
    this.newsEmptyText = newsEmptyText;
    this.settingExitGroupExitBtnLayout = settingExitGroupExitBtnLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingExitGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingExitGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately returns the layout's top view rather than the parent;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_exit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingExitGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so on a break id names the first missing view in the
    // order news_empty_text, setting_exit_group_exitBtnLayout.
    missingId: {
      id = R.id.news_empty_text;
      TextView newsEmptyText = rootView.findViewById(id);
      if (newsEmptyText == null) {
        break missingId;
      }

      id = R.id.setting_exit_group_exitBtnLayout;
      TextView settingExitGroupExitBtnLayout = rootView.findViewById(id);
      if (settingExitGroupExitBtnLayout == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout or this cast throws ClassCastException.
      return new SettingExitGroupBinding((LinearLayout) rootView, newsEmptyText,
          settingExitGroupExitBtnLayout);
    }
    // getResourceName turns the failing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
