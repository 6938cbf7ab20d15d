/*
 * Binds the chat_emoticon_container layout into an existing parent. inflate adds the layout's
 * views directly to that parent and then binds against the parent itself, so getRoot returns the
 * caller's ViewGroup rather than a view made here. bind finds a LinearLayout container, a
 * ViewPager2 and a TabLayout by id. The ids for the pager and the tabs are taken from
 * com.peltavex.teamup.hshi.R.
 */
package com.peltavex.teamup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.peltavex.teamup.R;

public final class ChatEmoticonContainerBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was given, which after inflate is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout chatEmoticonContainer;

  @NonNull
  public final ViewPager2 chatEmoticonPager;

  @NonNull
  public final TabLayout chatEmoticonTypes;

  private ChatEmoticonContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout chatEmoticonContainer, @NonNull ViewPager2 chatEmoticonPager,
      @NonNull TabLayout chatEmoticonTypes) {
    this.rootView = rootView;
    this.chatEmoticonContainer = chatEmoticonContainer;
    this.chatEmoticonPager = chatEmoticonPager;
    this.chatEmoticonTypes = chatEmoticonTypes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmoticonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no detached form of inflate here: the parent is required because the inflated views
    // go straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the new views to parent at
    // once.
    inflater.inflate(R.layout.chat_emoticon_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatEmoticonContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chat_emoticon_container;
      LinearLayout chatEmoticonContainer = rootView.findViewById(id);
      if (chatEmoticonContainer == null) {
        break missingId;
      }

      // These two ids come from com.peltavex.teamup.hshi.R, not from the R used for the container id.
      id = com.peltavex.teamup.hshi.R.id.chat_emoticon_pager;
      ViewPager2 chatEmoticonPager = rootView.findViewById(id);
      if (chatEmoticonPager == null) {
        break missingId;
      }

      id = com.peltavex.teamup.hshi.R.id.chat_emoticon_types;
      TabLayout chatEmoticonTypes = rootView.findViewById(id);
      if (chatEmoticonTypes == null) {
        break missingId;
      }

      return new ChatEmoticonContainerBinding(rootView, chatEmoticonContainer, chatEmoticonPager,
          chatEmoticonTypes);
    }
    // getResourceName throws Resources.NotFoundException instead if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
