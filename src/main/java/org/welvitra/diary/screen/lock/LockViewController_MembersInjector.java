/*
 * Fills the injected members of LockViewController from three Dagger providers. The presenter is
 * set through the base dialog fragment's injector helper, then the fingerprint helper and shared
 * preferences are assigned directly. The providers are captured once at construction, and each
 * injectMembers call reads every provider exactly once.
 */
package org.welvitra.diary.screen.lock;

import android.content.SharedPreferences;

import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.screen.base.OldBaseDialogFragment_MembersInjector;

public final class LockViewController_MembersInjector implements MembersInjector<LockViewController> {
  private final Provider<LockPresenter> presenterProvider;

  private final Provider<FingerprintAuthHelper> fingerAuthHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LockViewController_MembersInjector(
      Provider<LockPresenter> presenterProvider,
      Provider<FingerprintAuthHelper> fingerAuthHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These null checks take effect only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert fingerAuthHelperProvider != null;
    this.fingerAuthHelperProvider = fingerAuthHelperProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<LockViewController> create(
      Provider<LockPresenter> presenterProvider,
      Provider<FingerprintAuthHelper> fingerAuthHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LockViewController_MembersInjector(
        presenterProvider, fingerAuthHelperProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(LockViewController instance) {
    // A null target fails fast, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter goes first, via the dialog base-class helper, which receives the provider
    // itself; the two direct assignments follow.
    OldBaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.fingerAuthHelper = fingerAuthHelperProvider.get();
    instance.shared = sharedPreferencesProvider.get();
  }
}
