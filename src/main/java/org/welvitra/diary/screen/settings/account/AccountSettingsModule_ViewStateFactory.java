/*
 * Dagger factory for the module's view state. Each get() calls module.viewState() again and throws
 * a NullPointerException on a null result. Sharing one instance depends on a wrapper such as the
 * DoubleCheck used by the injector.
 */
package org.welvitra.diary.screen.settings.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountSettingsModule_ViewStateFactory
    implements Factory<AccountSettingsViewState> {
  private final AccountSettingsModule module;

  public AccountSettingsModule_ViewStateFactory(AccountSettingsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountSettingsViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountSettingsViewState> create(AccountSettingsModule module) {
    return new AccountSettingsModule_ViewStateFactory(module);
  }
}
