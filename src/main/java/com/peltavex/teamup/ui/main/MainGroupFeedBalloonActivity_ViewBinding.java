/*
 * Wires the balloon activity's views to its field and click handlers, and later undoes that. The
 * constructor finds the "more" text view, stores it in the target's moreTextView and sends its
 * clicks to toMoreWebActivity, then sends clicks on the close view to close. Both views are kept
 * in fields so unbind can remove their listeners. unbind may run only once; a second call throws.
 */
package com.peltavex.teamup.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.R;

public class MainGroupFeedBalloonActivity_ViewBinding implements Unbinder {
  private MainGroupFeedBalloonActivity target;

  private View view7f0a017c;

  private View view7f0a017b;

  public MainGroupFeedBalloonActivity_ViewBinding(MainGroupFeedBalloonActivity target) {
    // Searches the window's decor view, so the activity's content must already be set, or
    // findRequiredView fails on the missing id.
    this(target, target.getWindow().getDecorView());
  }

  public MainGroupFeedBalloonActivity_ViewBinding(final MainGroupFeedBalloonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.balloon_more_text_view, "field 'moreTextView' and method 'toMoreWebActivity'");
    target.moreTextView = Utils.castView(view, R.id.balloon_more_text_view, "field 'moreTextView'", TextView.class);
    view7f0a017c = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap starts
    // the web activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMoreWebActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.balloon_close_text_view, "method 'close'");
    view7f0a017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    MainGroupFeedBalloonActivity target = this.target;
    // target is cleared first, so the null check is what turns a second unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreTextView = null;

    view7f0a017c.setOnClickListener(null);
    view7f0a017c = null;
    view7f0a017b.setOnClickListener(null);
    view7f0a017b = null;
  }
}
