/*
 * Links a LikeRecyclerAdapter.LikeHolder's profile field to the circular image view in a like row,
 * and clears that link on unbind, which throws if the link was already cleared.
 */
package com.peltavex.teamup.ui.feed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.custom.JRCircleImageView;

public class LikeRecyclerAdapter$LikeHolder_ViewBinding implements Unbinder {
  private LikeRecyclerAdapter.LikeHolder target;

  public LikeRecyclerAdapter$LikeHolder_ViewBinding(LikeRecyclerAdapter.LikeHolder target,
      View source) {
    this.target = target;

    // Fails at once if the row lacks this id or the view there is not a JRCircleImageView.
    target.profile = Utils.findRequiredViewAsType(source, R.id.feed_detail_likeImageView, "field 'profile'", JRCircleImageView.class);
  }

  @Override
  public void unbind() {
    LikeRecyclerAdapter.LikeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile = null;
  }
}
