/*
 * Creates a DetailItemCoordinator by calling DetailItemModule.coordinator with a view state and
 * repositories pulled from the given providers.
 */
package org.welvitra.diary.screen.detailItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class DetailItemModule_CoordinatorFactory
    implements Factory<DetailItemCoordinator> {
  private final DetailItemModule module;

  private final Provider<DetailItemViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public DetailItemModule_CoordinatorFactory(
      DetailItemModule module,
      Provider<DetailItemViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; otherwise a null
    // argument surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public DetailItemCoordinator get() {
    // No caching happens here: each call pulls fresh dependencies and asks the module again, and
    // DaggerDetailItemInjector wraps this factory in DoubleCheck to keep one instance. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemCoordinator> create(
     DetailItemModule module,
      Provider<DetailItemViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new DetailItemModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
