package org.welvitra.diary.screen.calendar;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator;
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState;
import org.welvitra.diary.feature.timeline.TimelineViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;

public final class CalendarViewController_MembersInjector
    implements MembersInjector<CalendarViewController> {
  private final Provider<CalendarCoordinator> coordinatorProvider;

  private final Provider<CalendarViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<TimelineViewController> timelineViewControllerProvider;

  private final Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider;

  public CalendarViewController_MembersInjector(
      Provider<CalendarCoordinator> coordinatorProvider,
      Provider<CalendarViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TimelineViewController> timelineViewControllerProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider) {
    // Active only with assertions enabled; otherwise a null Provider surfaces as a
    // NullPointerException during injection.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert timelineViewControllerProvider != null;
    this.timelineViewControllerProvider = timelineViewControllerProvider;
    assert todosOfTheDayViewControllerProvider != null;
    this.todosOfTheDayViewControllerProvider = todosOfTheDayViewControllerProvider;
  }

  public static MembersInjector<CalendarViewController> create(
      Provider<CalendarCoordinator> coordinatorProvider,
      Provider<CalendarViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TimelineViewController> timelineViewControllerProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewControllerProvider) {
    return new CalendarViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        appEventRelayProvider,
        preferenceEditorProvider,
        timelineViewControllerProvider,
        todosOfTheDayViewControllerProvider);
  }

  @Override
  public void injectMembers(CalendarViewController instance) {
    // A null instance throws before any Provider is called, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three BaseActivity fields are filled first through BaseActivity_MembersInjector. The
    // remaining three are assigned directly below.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // The preference editor comes from the parent injector on each injection, with no caching in
    // between.
    instance.preference = preferenceEditorProvider.get();
    // Both view controllers come from DoubleCheck-wrapped Providers in DaggerCalendarInjector, so
    // repeated injection from one injector hands out the same instances.
    instance.timelineViewController = timelineViewControllerProvider.get();
    instance.todoOfTheDayViewController = todosOfTheDayViewControllerProvider.get();
  }
}
