/*
 * Adapts AccountSettingsModule.providePresenter to Dagger's Factory. Each get() pulls
 * SharedPreferences from the provider, calls the module and rejects a null result. create() is how
 * a component obtains the factory, and proxyPresenter calls the module directly without the null
 * check.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.screen.settings.account.AccountSettingsPresenter;

public final class AccountSettingsModule_PresenterFactory
    implements Factory<AccountSettingsPresenter> {
  private final AccountSettingsModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public AccountSettingsModule_PresenterFactory(
      AccountSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    // These asserts fire only when the JVM runs with assertions enabled; otherwise a null module
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountSettingsPresenter get() {
    // A new presenter is built on every call; any sharing across calls has to come from a wrapper
    // applied by the component.
    return Preconditions.checkNotNull(
        module.providePresenter(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsPresenter> create(
      AccountSettingsModule module, Provider<SharedPreferences> preferencesProvider) {
    return new AccountSettingsModule_PresenterFactory(module, preferencesProvider);
  }

  /** Proxies {@link AccountSettingsModule#providePresenter(SharedPreferences)}. */
  public static AccountSettingsPresenter proxyPresenter(
      AccountSettingsModule instance, SharedPreferences preferences) {
    return instance.providePresenter(preferences);
  }
}
