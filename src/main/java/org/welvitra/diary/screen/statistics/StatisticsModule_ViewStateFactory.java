/*
 * Produces a StatisticsViewState by calling StatisticsModule.viewState on each get() and refusing
 * a null result.
 */
package org.welvitra.diary.screen.statistics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsModule_ViewStateFactory implements Factory<StatisticsViewState> {
  private final StatisticsModule statisticsModule;

  public StatisticsModule_ViewStateFactory(StatisticsModule statisticsModule) {
    assert statisticsModule != null;
    this.statisticsModule = statisticsModule;
  }

  @Override
  public StatisticsViewState get() {
    // Nothing is cached here, so each call reaches the module again; single-instance behaviour
    // comes from the DoubleCheck wrapper the injector adds.
    return Preconditions.checkNotNull(
        statisticsModule.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StatisticsViewState> create(StatisticsModule statisticsModule) {
    return new StatisticsModule_ViewStateFactory(statisticsModule);
  }
}
