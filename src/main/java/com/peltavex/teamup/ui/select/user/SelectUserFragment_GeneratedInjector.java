/*
 * Hilt entry point, installed in FragmentComponent, used to inject SelectUserFragment.
 */
package com.peltavex.teamup.ui.select.user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectUserFragment_GeneratedInjector {
  void injectSelectUserFragment(SelectUserFragment selectUserFragment);
}
