/*
 * Connects MakeTeamHomeActivity to its layout: it finds the toolbar and two clickable views under
 * the given root, stores the toolbar in the activity and routes the clicks to logout and makeTeam.
 * unbind undoes this once, dropping the references and removing both listeners.
 */
package com.peltavex.teamup.ui.login;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peltavex.teamup.hshi.R;

public class MakeTeamHomeActivity_ViewBinding implements Unbinder {
  private MakeTeamHomeActivity target;

  private View view7f0a043d;

  private View view7f0a0440;

  public MakeTeamHomeActivity_ViewBinding(MakeTeamHomeActivity target) {
    // Uses the window's decor view as the root, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MakeTeamHomeActivity_ViewBinding(MakeTeamHomeActivity target, View source) {
    this.target = target;

    // The required lookups throw, naming the field or method, if the id is not found under source.
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'vToolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.login_logout, "method 'logout'");
    view7f0a043d = view;
    // The debouncing listener ignores rapid repeat taps, so logout is not run twice from a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, com.peltavex.teamup.R.id.login_make_team, "method 'makeTeam'");
    view7f0a0440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeTeam();
      }
    });
  }

  @Override
  public void unbind() {
    MakeTeamHomeActivity target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vToolbar = null;

    view7f0a043d.setOnClickListener(null);
    view7f0a043d = null;
    view7f0a0440.setOnClickListener(null);
    view7f0a0440 = null;
  }
}
