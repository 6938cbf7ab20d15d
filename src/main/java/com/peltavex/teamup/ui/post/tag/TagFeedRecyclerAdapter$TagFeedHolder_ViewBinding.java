/*
 * Binds TagFeedHolder's four text views by id through ButterKnife and clears them again on unbind.
 * It fails at once if any view is missing or has the wrong type.
 */
package com.peltavex.teamup.ui.post.tag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;

public class TagFeedRecyclerAdapter$TagFeedHolder_ViewBinding implements Unbinder {
  private TagFeedRecyclerAdapter.TagFeedHolder target;

  public TagFeedRecyclerAdapter$TagFeedHolder_ViewBinding(TagFeedRecyclerAdapter.TagFeedHolder target, View source) {
    this.target = target;

    target.feedNumber = Utils.findRequiredViewAsType(source, R.id.tag_feed_item_number, "field 'feedNumber'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tag_feed_item_name, "field 'userName'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.tag_feed_item_groupname, "field 'department'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tag_feed_item_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    TagFeedRecyclerAdapter.TagFeedHolder target = this.target;
    // A second unbind throws, because target is set to null the first time; callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets each field to null so the holder no longer references the views.
    target.feedNumber = null;
    target.userName = null;
    target.department = null;
    target.content = null;
  }
}
