/*
 * Dagger MembersInjector that sets the presenter field of an OldBaseFragment from a Provider.
 * injectMembers throws NullPointerException for a null fragment. The static injectPresenter does
 * the same assignment with a caller-supplied Provider.
 */
package org.welvitra.diary.screen.base;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.screen.base.mvp.BasePresenter;

public final class OldBaseFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<OldBaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public OldBaseFragment_MembersInjector(Provider<P> presenterProvider) {
    // This check is active only with assertions enabled; without them a null Provider fails later
    // in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<OldBaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new OldBaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(OldBaseFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() runs on each injection; the Provider's scope decides whether the instance is
    // shared.
    instance.presenter = presenterProvider.get();
  }

  public static <P extends BasePresenter> void injectPresenter(
      OldBaseFragment<P> instance, Provider<P> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
