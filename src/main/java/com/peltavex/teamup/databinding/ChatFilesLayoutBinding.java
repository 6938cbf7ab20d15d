/*
 * Holds the views of chat_files_layout: a LinearLayout root with a Toolbar, a ViewPager and a
 * PagerSlidingTabStrip. inflate builds the tree with the optional parent for layout params and
 * attaches it only on request. bind then looks up the pager, the tab strip and the toolbar in that
 * order. The strip is not connected to the pager here; the binding only hands out the three views.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.PagerSlidingTabStrip;

public final class ChatFilesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager chatAllFilesPager;

  /**
   * Typed as the app's own PagerSlidingTabStrip from com.peltavex.teamup.custom. The view with
   * this id must be of that class, or the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public final PagerSlidingTabStrip chatAllFilesTabs;

  @NonNull
  public final Toolbar toolbar;

  private ChatFilesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager chatAllFilesPager, @NonNull PagerSlidingTabStrip chatAllFilesTabs,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chatAllFilesPager = chatAllFilesPager;
    this.chatAllFilesTabs = chatAllFilesTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFilesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFilesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.chat_files_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFilesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_all_files_pager;
      ViewPager chatAllFilesPager = rootView.findViewById(id);
      if (chatAllFilesPager == null) {
        break missingId;
      }

      id = R.id.chat_all_files_tabs;
      PagerSlidingTabStrip chatAllFilesTabs = rootView.findViewById(id);
      if (chatAllFilesTabs == null) {
        break missingId;
      }

      // The toolbar id comes from com.peltavex.teamup.hshi.R while the pager ids come from
      // com.peltavex.teamup.R. When one is missing, its name is still looked up through rootView's
      // resources.
      id = com.peltavex.teamup.hshi.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Even after all three children are found, the root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ChatFilesLayoutBinding((LinearLayout) rootView, chatAllFilesPager, chatAllFilesTabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
