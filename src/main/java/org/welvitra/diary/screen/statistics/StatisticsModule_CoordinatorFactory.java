/*
 * Supplies a StatisticsCoordinator by taking a view state and a repositories object from their
 * providers and passing them to StatisticsModule.coordinator. DaggerStatisticsInjector wraps this
 * factory in DoubleCheck, so in that injector the method runs once.
 */
package org.welvitra.diary.screen.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;

public final class StatisticsModule_CoordinatorFactory implements Factory<StatisticsCoordinator> {
  private final StatisticsModule statisticsModule;

  private final Provider<StatisticsViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public StatisticsModule_CoordinatorFactory(
      StatisticsModule statisticsModule,
      Provider<StatisticsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider shows
    // up as a NullPointerException in get().
    assert statisticsModule != null;
    this.statisticsModule = statisticsModule;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public StatisticsCoordinator get() {
    // Both providers are asked on every call, view state first; a null from the module becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        statisticsModule.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatisticsCoordinator> create(
      StatisticsModule statisticsModule,
      Provider<StatisticsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new StatisticsModule_CoordinatorFactory(
        statisticsModule, viewStateProvider, repositoriesProvider);
  }
}
