/*
 * Fills the injected members of FingerprintLockViewController from two Dagger providers. The
 * presenter is set through the base fragment's injector helper, and the fingerprint helper is
 * assigned directly. The providers are fixed at construction, and each injectMembers call reads
 * them again, so whether instances are shared depends on how those providers were built.
 */
package org.welvitra.diary.screen.lock;

import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.screen.base.OldBaseFragment_MembersInjector;
import org.welvitra.diary.screen.base.mvp.BasePresenter;

public final class FingerprintLockViewController_MembersInjector
    implements MembersInjector<FingerprintLockViewController> {
  private final Provider<BasePresenter> presenterProvider;
  private final Provider<FingerprintAuthHelper> fingerHelperProvider;

  public FingerprintLockViewController_MembersInjector(
      Provider<BasePresenter> presenterProvider,
      Provider<FingerprintAuthHelper> fingerHelperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a NullPointerException on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fingerHelperProvider != null;
    this.fingerHelperProvider = fingerHelperProvider;
  }

  public static MembersInjector<FingerprintLockViewController> create(
      Provider<BasePresenter> presenterProvider,
      Provider<FingerprintAuthHelper> fingerHelperProvider) {
    return new FingerprintLockViewController_MembersInjector(presenterProvider, fingerHelperProvider);
  }

  @Override
  public void injectMembers(FingerprintLockViewController instance) {
    // A null target fails at once, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes first, through the fragment base-class helper, which receives the
    // provider rather than a value.
    OldBaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.fingerHelper = fingerHelperProvider.get();
  }

  /**
   * Sets only the fingerprint helper, leaving the presenter untouched; it does not check instance
   * for null.
   */
  public static void injectFingerHelper(
      FingerprintLockViewController instance,
      Provider<FingerprintAuthHelper> fingerHelperProvider) {
    instance.fingerHelper = fingerHelperProvider.get();
  }
}
