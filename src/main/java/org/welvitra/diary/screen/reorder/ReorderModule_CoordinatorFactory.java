/*
 * Produces a ReorderCoordinator on each get by asking the module to build one from fresh reads of
 * the view-state and repositories providers. It does no caching of its own, so a caller that needs
 * one shared instance wraps it, as DaggerReorderInjector does with DoubleCheck.
 */
package org.welvitra.diary.screen.reorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class ReorderModule_CoordinatorFactory implements Factory<ReorderCoordinator> {
  private final ReorderModule module;

  private final Provider<ReorderViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public ReorderModule_CoordinatorFactory(
      ReorderModule module,
      Provider<ReorderViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // surfaces later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public ReorderCoordinator get() {
    // Both providers are read before the module call, and a null coordinator becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReorderCoordinator> create(
      ReorderModule module,
      Provider<ReorderViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new ReorderModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
