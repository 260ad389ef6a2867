/*
 * Dagger MembersInjector that fills the presenter field of an OldBaseDialogFragment from a
 * Provider. injectMembers rejects a null fragment with NullPointerException. The static
 * injectPresenter performs the same assignment for a caller that passes its own Provider.
 */
package org.welvitra.diary.screen.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.screen.base.mvp.BasePresenter;

public final class OldBaseDialogFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<OldBaseDialogFragment<P>> {
  private final Provider<P> presenterProvider;

  public OldBaseDialogFragment_MembersInjector(Provider<P> presenterProvider) {
    // This check runs only when Java assertions are enabled; otherwise a null Provider is stored
    // and fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<OldBaseDialogFragment<P>> create(
      Provider<P> presenterProvider) {
    return new OldBaseDialogFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(OldBaseDialogFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one presenter depends on the
    // scope of the Provider.
    instance.presenter = presenterProvider.get();
  }

  public static <P extends BasePresenter> void injectPresenter(
      OldBaseDialogFragment<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
