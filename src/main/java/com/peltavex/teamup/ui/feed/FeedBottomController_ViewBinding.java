/*
 * Fills FeedBottomController's two view fields from a root view, and loads its two rotation
 * animations and its minimum keyboard height through that view's context. unbind() clears only the
 * two view fields, and it can succeed only once.
 */
package com.peltavex.teamup.ui.feed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.AnimationUtils;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;
import com.peltavex.teamup.ui.widget.BackListenableEditText;

public class FeedBottomController_ViewBinding implements Unbinder {
  private FeedBottomController target;

  public FeedBottomController_ViewBinding(FeedBottomController target, View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredView(source, R.id.attach_container_layout, "field 'bottomLayout'");
    target.sendEdit = Utils.findRequiredViewAsType(source, R.id.feed_reply_insert_edt, "field 'sendEdit'", BackListenableEditText.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each animation is loaded as a new instance from the resource at bind time.
    target.clockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise_45);
    target.counterClockwiseAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_counter_clockwise_45);
    // getDimensionPixelSize yields whole pixels, and changeBottom compares this value directly
    // with the stored keyboard height.
    target.minimumHeightPx = res.getDimensionPixelSize(R.dimen.min_keyboard_height);
  }

  @Override
  public void unbind() {
    FeedBottomController target = this.target;
    // Fails on a repeat call, because the target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.sendEdit = null;
  }
}
