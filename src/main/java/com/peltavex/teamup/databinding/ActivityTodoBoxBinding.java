/*
 * Binds the to-do box screen: it inflates activity_todo_box, or takes an existing root, and finds
 * a floating create button, a tab layout, a ViewPager2 and a toolbar. Both inflate overloads go
 * through bind. bind resolves the views in order and throws a NullPointerException naming the
 * first missing id. getRoot returns the CoordinatorLayout root for the caller to install.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.peltavex.teamup.R;

public final class ActivityTodoBoxBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton createTodoButton;

  @NonNull
  public final TabLayout todoBoxTabLayout;

  @NonNull
  public final ViewPager2 todoBoxViewPager;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTodoBoxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton createTodoButton, @NonNull TabLayout todoBoxTabLayout,
      @NonNull ViewPager2 todoBoxViewPager, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.createTodoButton = createTodoButton;
    this.todoBoxTabLayout = todoBoxTabLayout;
    this.todoBoxViewPager = todoBoxViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the layout root is what comes back, then attaches it to parent only on
   * request. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTodoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_todo_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the create button, tab layout, pager and toolbar in that order. The first null lookup
   * determines which id the exception names.
   */
  @NonNull
  public static ActivityTodoBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_todo_button;
      FloatingActionButton createTodoButton = rootView.findViewById(id);
      if (createTodoButton == null) {
        break missingId;
      }

      id = R.id.todoBoxTabLayout;
      TabLayout todoBoxTabLayout = rootView.findViewById(id);
      if (todoBoxTabLayout == null) {
        break missingId;
      }

      id = R.id.todoBoxViewPager;
      ViewPager2 todoBoxViewPager = rootView.findViewById(id);
      if (todoBoxViewPager == null) {
        break missingId;
      }

      // Unlike the ids above, this one comes from com.peltavex.teamup.hshi.R. It must still match the
      // toolbar id in the inflated layout.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ActivityTodoBoxBinding((CoordinatorLayout) rootView, createTodoButton,
          todoBoxTabLayout, todoBoxViewPager, toolbar);
    }
    // id is left at the failed lookup, and getResourceName turns it into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
