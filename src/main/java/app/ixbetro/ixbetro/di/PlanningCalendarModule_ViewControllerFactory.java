/*
 * Creates a PlanningCalendarViewController by passing a calendar coordinator and a calendar view
 * state, each taken from a provider, to PlanningCalendarModule.viewController. Unlike the photos
 * factory, the coordinator comes before the view state both in the constructor and in the module
 * call.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.planningCalendar.PlanningCalendarViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarCoordinator;
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarViewState;

public final class PlanningCalendarModule_ViewControllerFactory implements Factory<PlanningCalendarViewController> {
  private final PlanningCalendarModule module;

  private final Provider<PlanningCalendarCoordinator> coordinatorProvider;

  private final Provider<PlanningCalendarViewState> viewStateProvider;

  public PlanningCalendarModule_ViewControllerFactory(
      PlanningCalendarModule module,
      Provider<PlanningCalendarCoordinator> coordinatorProvider,
      Provider<PlanningCalendarViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  /**
   * Resolves the coordinator first, then the view state, on every call. A null from the module
   * raises a NullPointerException with the message below.
   */
  @Override
  public PlanningCalendarViewController get() {
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same argument order as the constructor.
   */
  public static Factory<PlanningCalendarViewController> create(
      PlanningCalendarModule module,
      Provider<PlanningCalendarCoordinator> coordinatorProvider,
      Provider<PlanningCalendarViewState> viewStateProvider) {
    return new PlanningCalendarModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
