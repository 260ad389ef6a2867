/*
 * Fills a SetPasswordViewController. The presenter goes in through the OldBaseDialogFragment
 * injector's static helper, then the shared preferences are written to the controller's shared
 * field. Each injectMembers call asks both providers for a value. A null controller throws a
 * NullPointerException before either provider is used.
 */
package org.welvitra.diary.screen.settings.setPassword;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.screen.base.OldBaseDialogFragment_MembersInjector;

public final class SetPasswordViewController_MembersInjector
    implements MembersInjector<SetPasswordViewController> {
  private final Provider<SetPasswordPresenter> presenterProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SetPasswordViewController_MembersInjector(
      Provider<SetPasswordPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<SetPasswordViewController> create(
      Provider<SetPasswordPresenter> presenterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SetPasswordViewController_MembersInjector(
        presenterProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(SetPasswordViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    OldBaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    instance.shared = sharedPreferencesProvider.get();
  }
}
