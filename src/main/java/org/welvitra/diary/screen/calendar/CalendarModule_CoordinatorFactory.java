package org.welvitra.diary.screen.calendar;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator;
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState;

public final class CalendarModule_CoordinatorFactory implements Factory<CalendarCoordinator> {
  private final CalendarModule module;

  private final Provider<CalendarViewState> viewStateProvider;

  private final Provider<TimelineCoordinator> timelineCoordinatorProvider;

  private final Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider;

  private final Provider<Repositories> repositoriesProvider;

  public CalendarModule_CoordinatorFactory(
      CalendarModule module,
      Provider<CalendarViewState> viewStateProvider,
      Provider<TimelineCoordinator> timelineCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<Repositories> repositoriesProvider) {
    // These checks run only when Java assertions are enabled; without them a null argument is
    // stored and fails inside get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert timelineCoordinatorProvider != null;
    this.timelineCoordinatorProvider = timelineCoordinatorProvider;
    assert todosOfTheDayCoordinatorProvider != null;
    this.todosOfTheDayCoordinatorProvider = todosOfTheDayCoordinatorProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public CalendarCoordinator get() {
    // Every call asks each Provider again and calls the module again. Any caching comes from the
    // DoubleCheck wrapper in the injector, not from this factory.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            timelineCoordinatorProvider.get(),
            todosOfTheDayCoordinatorProvider.get(),
            repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerCalendarInjector; it is equivalent to the constructor.
   */
  public static Factory<CalendarCoordinator> create(
      CalendarModule module,
      Provider<CalendarViewState> viewStateProvider,
      Provider<TimelineCoordinator> timelineCoordinatorProvider,
      Provider<TodosOfTheDayCoordinator> todosOfTheDayCoordinatorProvider,
      Provider<Repositories> repositoriesProvider) {
    return new CalendarModule_CoordinatorFactory(
        module,
        viewStateProvider,
        timelineCoordinatorProvider,
        todosOfTheDayCoordinatorProvider,
        repositoriesProvider);
  }
}
