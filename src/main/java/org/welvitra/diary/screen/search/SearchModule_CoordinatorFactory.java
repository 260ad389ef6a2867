/*
 * Produces a SearchCoordinator on each get by asking the module to build one from fresh reads of
 * the view-state and repositories providers. Nothing is cached here, so a caller that needs a
 * single shared coordinator has to wrap this factory, as DaggerSearchInjector does with
 * DoubleCheck.
 */
package org.welvitra.diary.screen.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator;
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState;

public final class SearchModule_CoordinatorFactory implements Factory<SearchCoordinator> {
  private final SearchModule module;

  private final Provider<SearchViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public SearchModule_CoordinatorFactory(
      SearchModule module,
      Provider<SearchViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored silently
    // and fails later as a NullPointerException in get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public SearchCoordinator get() {
    // Both providers are read before the module is called, and a null coordinator from the module
    // turns into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchCoordinator> create(
      SearchModule module,
      Provider<SearchViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new SearchModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
