/*
 * Binds the app-lock time screen, a LinearLayout root that holds a ListView and a toolbar. inflate
 * creates the tree and passes its root to bind. bind finds both views by ID and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

/**
 * Holds only the two looked-up views plus the root, and getRoot returns that root as a
 * LinearLayout.
 */
public final class AppLockTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView appLockTimeListview;

  @NonNull
  public final Toolbar toolbar;

  private AppLockTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView appLockTimeListview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appLockTimeListview = appLockTimeListview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLockTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLockTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout root. The addView after it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_lock_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLockTimeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both views were missing the error names the list view.
      id = R.id.app_lock_time_listview;
      ListView appLockTimeListview = (ListView) rootView.findViewById(id);
      if (appLockTimeListview == null) {
        break missingId;
      }

      // The toolbar ID is read from com.peltavex.teamup.hshi.R, not the app's R.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new AppLockTimeLayoutBinding((LinearLayout) rootView, appLockTimeListview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
