/*
 * Binds the emoticon-selection screen: it inflates activity_select_emoticon, or takes an existing
 * root, and resolves a toolbar plus an included pager sub-layout. The pager view is wrapped in its
 * own binding object. Both inflate overloads end in bind, which throws a NullPointerException
 * naming any id it cannot find.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.peltavex.teamup.R;

public final class ActivitySelectEmoticonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for an included sub-layout, built in bind from the view found under
   * emoticon_select_pager.
   */
  @NonNull
  public final ChatEmoticonContainerBinding emoticonSelectPager;

  @NonNull
  public final Toolbar emoticonSelectToolbar;

  private ActivitySelectEmoticonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatEmoticonContainerBinding emoticonSelectPager,
      @NonNull Toolbar emoticonSelectToolbar) {
    this.rootView = rootView;
    this.emoticonSelectPager = emoticonSelectPager;
    this.emoticonSelectToolbar = emoticonSelectToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so that the layout root, not parent, is returned. It then adds the
   * root to parent by hand when asked, which requires parent to be non-null in that case.
   */
  @NonNull
  public static ActivitySelectEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs two lookups in order. The pager id is read from com.peltavex.teamup.R and the toolbar id
   * from com.peltavex.teamup.hshi.R, and both must match ids present in the inflated layout.
   */
  @NonNull
  public static ActivitySelectEmoticonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoticon_select_pager;
      View emoticonSelectPager = rootView.findViewById(id);
      if (emoticonSelectPager == null) {
        break missingId;
      }
      ChatEmoticonContainerBinding binding_emoticonSelectPager = ChatEmoticonContainerBinding.bind(emoticonSelectPager);

      id = com.peltavex.teamup.hshi.R.id.emoticon_select_toolbar;
      Toolbar emoticonSelectToolbar = rootView.findViewById(id);
      if (emoticonSelectToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivitySelectEmoticonBinding((ConstraintLayout) rootView,
          binding_emoticonSelectPager, emoticonSelectToolbar);
    }
    // id still holds whichever of the two lookups came back null, since the toolbar assignment
    // runs only after the pager was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
