/*
 * Factory that supplies the CalendarViewState from CalendarModule.viewState() and throws
 * NullPointerException if the module returns null. DaggerCalendarInjector wraps it in DoubleCheck,
 * so the coordinator and the activity receive the same instance.
 */
package org.welvitra.diary.screen.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState;

public final class CalendarModule_ViewStateFactory implements Factory<CalendarViewState> {
  private final CalendarModule module;

  public CalendarModule_ViewStateFactory(CalendarModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CalendarViewState get() {
    // Each call reaches the module again; this factory caches nothing.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarViewState> create(CalendarModule module) {
    return new CalendarModule_ViewStateFactory(module);
  }
}
