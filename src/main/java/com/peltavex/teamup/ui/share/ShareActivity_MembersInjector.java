/*
 * Sets the presenter field on a ShareActivity. injectMembers takes a value from the held provider
 * on each call and passes it to the static injectPresenter, which writes the field directly.
 */
package com.peltavex.teamup.ui.share;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills ShareActivity's presenter field from its provider.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareActivity_MembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<SharePresenter> presenterProvider;

  public ShareActivity_MembersInjector(Provider<SharePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<SharePresenter> presenterProvider) {
    return new ShareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // The provider is asked again on every call, so its scope decides whether two activities share
    // one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.peltavex.teamup.ui.share.ShareActivity.presenter")
  public static void injectPresenter(ShareActivity instance, SharePresenter presenter) {
    instance.presenter = presenter;
  }
}
