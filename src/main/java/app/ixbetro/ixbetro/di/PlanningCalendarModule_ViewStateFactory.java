/*
 * Exposes PlanningCalendarModule.viewState through the Factory interface. It has no dependencies
 * of its own, invokes the module method on every get, and rejects a null result by throwing a
 * NullPointerException with the fixed message.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarViewState;

public final class PlanningCalendarModule_ViewStateFactory implements Factory<PlanningCalendarViewState> {
  private final PlanningCalendarModule module;

  public PlanningCalendarModule_ViewStateFactory(PlanningCalendarModule module) {
    this.module = module;
  }

  @Override
  public PlanningCalendarViewState get() {
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanningCalendarViewState> create(PlanningCalendarModule module) {
    return new PlanningCalendarModule_ViewStateFactory(module);
  }
}
