/*
 * Supplies a FeedGroupFragment with its TeamFoldPreferences: injectMembers takes one value from
 * the stored provider and writes it straight into the fragment's foldPrefs field.
 */
package com.peltavex.teamup.ui.feedgroup;

import com.peltavex.teamup.data.preference.TeamFoldPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedGroupFragment_MembersInjector implements MembersInjector<FeedGroupFragment> {
  private final Provider<TeamFoldPreferences> foldPrefsProvider;

  public FeedGroupFragment_MembersInjector(Provider<TeamFoldPreferences> foldPrefsProvider) {
    this.foldPrefsProvider = foldPrefsProvider;
  }

  public static MembersInjector<FeedGroupFragment> create(
      Provider<TeamFoldPreferences> foldPrefsProvider) {
    return new FeedGroupFragment_MembersInjector(foldPrefsProvider);
  }

  @Override
  public void injectMembers(FeedGroupFragment instance) {
    // A fresh get call happens on every injection, so injecting again may replace the field with a
    // different object, depending on the provider's binding.
    injectFoldPrefs(instance, foldPrefsProvider.get());
  }

  public static void injectFoldPrefs(FeedGroupFragment instance,
      TeamFoldPreferences foldPrefs) {
    instance.foldPrefs = foldPrefs;
  }
}
