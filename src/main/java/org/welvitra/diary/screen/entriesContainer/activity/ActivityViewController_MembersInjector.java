package org.welvitra.diary.screen.entriesContainer.activity;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewController_MembersInjector;

public final class ActivityViewController_MembersInjector implements MembersInjector<ActivityViewController> {
  private final Provider<ActivityCoordinator> presenterProvider;

  private final Provider<ActivityViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<EntriesListViewController> entriesListViewProvider;

  private final Provider<TodosOfTheDayViewController> todosOfTheDayViewProvider;

  public ActivityViewController_MembersInjector(
      Provider<ActivityCoordinator> presenterProvider,
      Provider<ActivityViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewProvider) {
    // As in the factories, these null checks apply only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert entriesListViewProvider != null;
    this.entriesListViewProvider = entriesListViewProvider;
    assert todosOfTheDayViewProvider != null;
    this.todosOfTheDayViewProvider = todosOfTheDayViewProvider;
  }

  public static MembersInjector<ActivityViewController> create(
      Provider<ActivityCoordinator> presenterProvider,
      Provider<ActivityViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewProvider) {
    return new ActivityViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        entriesListViewProvider,
        todosOfTheDayViewProvider);
  }

  /**
   * A null target is rejected up front so the exception names the cause rather than surfacing
   * inside the first helper call.
   */
  @Override
  public void injectMembers(ActivityViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Steps run from the BaseActivity fields to the view's own fields, and the base helpers are
    // handed the Provider objects rather than resolved values. If a provider throws partway, the
    // fields set before it stay set.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    instance.preference = preferenceProvider.get();
    BaseEntriesContainerViewController_MembersInjector.injectEntriesListView(instance, entriesListViewProvider);
    instance.todosOfTheDayView = todosOfTheDayViewProvider.get();
  }
}
