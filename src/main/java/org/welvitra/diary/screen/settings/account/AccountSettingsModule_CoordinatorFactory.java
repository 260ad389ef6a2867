/*
 * Supplies an AccountSettingsCoordinator to Dagger by taking a view state, the repositories and
 * the Firebase wrapper from their providers and passing them to the module's coordinator method.
 * Each get() call asks all three providers again, so any reuse of one coordinator depends on
 * whoever wraps this factory.
 */
package org.welvitra.diary.screen.settings.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.repository.Repositories;

public final class AccountSettingsModule_CoordinatorFactory implements Factory<AccountSettingsCoordinator> {
  private final AccountSettingsModule module;

  private final Provider<AccountSettingsViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<Firebase> firebaseProvider;

  public AccountSettingsModule_CoordinatorFactory(
      AccountSettingsModule module,
      Provider<AccountSettingsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Firebase> firebaseProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null argument is stored
    // and fails later, at get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public AccountSettingsCoordinator get() {
    // A null result from the module makes this throw a NullPointerException with the message
    // below, so callers never receive a null coordinator.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(), repositoriesProvider.get(), firebaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the given providers as they are and calls none of them until get() runs.
   */
  public static Factory<AccountSettingsCoordinator> create(
      AccountSettingsModule module,
      Provider<AccountSettingsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Firebase> firebaseProvider) {
    return new AccountSettingsModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, firebaseProvider);
  }
}
