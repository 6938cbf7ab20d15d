/*
 * Binds a SearchChatActivity's chat list, empty-state text and toolbar fields to views looked up
 * by id, and nulls them again on unbind. Each lookup needs its view present and of the stated
 * type, and unbind is allowed once per binding.
 */
package com.peltavex.teamup.ui.search.chat;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class SearchChatActivity_ViewBinding implements Unbinder {
  private SearchChatActivity target;

  public SearchChatActivity_ViewBinding(SearchChatActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SearchChatActivity_ViewBinding(SearchChatActivity target, View source) {
    this.target = target;

    target.chatListView = Utils.findRequiredViewAsType(source, R.id.search_chat_list_view, "field 'chatListView'", ListView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.search_chat_empty_text_view, "field 'emptyTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.peltavex.teamup.hshi.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SearchChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail the check above.
    this.target = null;

    target.chatListView = null;
    target.emptyTextView = null;
    target.toolbar = null;
  }
}
