/*
 * Produces an AboutCoordinator by calling the module's coordinator method with the current view
 * state and repositories. The factory holds only providers, so what the coordinator receives
 * depends on how those providers cache. DaggerAboutInjector passes it a memoized view-state
 * provider and an uncached repositories provider.
 */
package org.welvitra.diary.screen.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class AboutModule_CoordinatorFactory implements Factory<AboutCoordinator> {
  private final AboutModule module;

  private final Provider<AboutViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public AboutModule_CoordinatorFactory(
      AboutModule module,
      Provider<AboutViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public AboutCoordinator get() {
    // A null coordinator from the module becomes a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutCoordinator> create(
      AboutModule module,
      Provider<AboutViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new AboutModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
