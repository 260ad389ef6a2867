/*
 * Adapts LockModule.providePresenter to Dagger's Factory. Each get() fetches SharedPreferences
 * from its provider, passes them to the module and rejects a null presenter. DaggerLockComponent
 * wraps this factory in DoubleCheck, so the module builds a presenter once per component.
 */
package org.welvitra.diary.dagger2;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.screen.lock.LockPresenter;

public final class LockModule_PresenterFactory implements Factory<LockPresenter> {
  private final LockModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public LockModule_PresenterFactory(
      LockModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LockPresenter get() {
    // Preferences are fetched when get() runs, not at construction, so the provider is consulted
    // only when a presenter is actually built.
    return Preconditions.checkNotNull(
        module.providePresenter(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LockPresenter> create(
      LockModule module, Provider<SharedPreferences> preferencesProvider) {
    return new LockModule_PresenterFactory(module, preferencesProvider);
  }

  /** Proxies {@link LockModule#providePresenter(SharedPreferences)}. */
  public static LockPresenter proxyPresenter(LockModule instance, SharedPreferences preferences) {
    return instance.providePresenter(preferences);
  }
}
