/*
 * Produces the detail-item app widget coordinator by passing a view state and repositories, each
 * taken from its provider, to the module's coordinator method. Every get() calls the module again;
 * reuse comes only from the caching provider the injector wraps around it.
 */
package org.welvitra.diary.screen.widgets.detailItem.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class DetailItemAppWidgetConfigModule_CoordinatorFactory
    implements Factory<DetailItemAppWidgetConfigCoordinator> {
  private final DetailItemAppWidgetConfigModule module;

  private final Provider<DetailItemAppWidgetConfigViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  /**
   * The asserts are active only with assertions enabled; otherwise a null is stored and surfaces
   * on the first get().
   */
  public DetailItemAppWidgetConfigModule_CoordinatorFactory(
      DetailItemAppWidgetConfigModule module,
      Provider<DetailItemAppWidgetConfigViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public DetailItemAppWidgetConfigCoordinator get() {
    // The view state is obtained before the repositories, by Java's left-to-right argument order;
    // a null coordinator from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The injector calls this with its cached view-state provider, tying the coordinator to the
   * shared view state.
   */
  public static Factory<DetailItemAppWidgetConfigCoordinator> create(
      DetailItemAppWidgetConfigModule module,
      Provider<DetailItemAppWidgetConfigViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new DetailItemAppWidgetConfigModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }
}
