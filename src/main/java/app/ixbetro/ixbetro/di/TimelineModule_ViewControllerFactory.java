/*
 * Supplies a TimelineViewController by feeding the coordinator and then the view state, each taken
 * from its provider at get() time, into the module's viewController method. If the coordinator
 * comes from TimelineModule_CoordinatorFactory, which also reads a view-state provider, resolving
 * one controller pulls the view state through two paths. Whether those are one object depends on
 * the providers. A null result from the module is rejected with a NullPointerException.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.timeline.TimelineViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;

public final class TimelineModule_ViewControllerFactory implements Factory<TimelineViewController> {
  private final TimelineModule module;

  private final Provider<TimelineCoordinator> coordinatorProvider;

  private final Provider<TimelineViewState> viewStateProvider;

  public TimelineModule_ViewControllerFactory(
      TimelineModule module,
      Provider<TimelineCoordinator> coordinatorProvider,
      Provider<TimelineViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public TimelineViewController get() {
    // Nothing is cached here, so each call rebuilds through the module.
    return Preconditions.checkNotNull(module.viewController(coordinatorProvider.get(), viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimelineViewController> create(
      TimelineModule module,
      Provider<TimelineCoordinator> coordinatorProvider,
      Provider<TimelineViewState> viewStateProvider) {
    return new TimelineModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
