/*
 * Fills the injectable fields of a ProgressViewController from six providers. The presenter, view
 * state and app event providers are handed to BaseActivity_MembersInjector helpers. The preference
 * and both feature view controllers are resolved here with get() and assigned directly to the
 * controller's fields. DaggerProgressContentComponent builds one injector from its cached
 * providers and reuses it for every inject call.
 */
package org.welvitra.diary.screen.entriesContainer.progress;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;

/**
 * The injector holds providers rather than values, so each injectMembers call resolves them at
 * that moment.
 */
public final class ProgressViewController_MembersInjector
    implements MembersInjector<ProgressViewController> {
  private final Provider<ProgressCoordinator> presenterProvider;

  private final Provider<ProgressViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<EntriesListViewController> entriesListViewProvider;

  private final Provider<TodosOfTheDayViewController> todosOfTheDayViewProvider;

  /**
   * As in the factories, the asserts guard against null providers only when assertions are
   * enabled.
   */
  public ProgressViewController_MembersInjector(
      Provider<ProgressCoordinator> presenterProvider,
      Provider<ProgressViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewProvider) {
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

  public static MembersInjector<ProgressViewController> create(
      Provider<ProgressCoordinator> presenterProvider,
      Provider<ProgressViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<EntriesListViewController> entriesListViewProvider,
      Provider<TodosOfTheDayViewController> todosOfTheDayViewProvider) {
    return new ProgressViewController_MembersInjector(
        presenterProvider,
        viewStateProvider,
        appEventProvider,
        preferenceProvider,
        entriesListViewProvider,
        todosOfTheDayViewProvider);
  }

  @Override
  public void injectMembers(ProgressViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These three helpers receive the provider objects themselves, not values taken from them.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // The preference comes from a non-caching user-component adapter, so each injection asks the
    // user component again. The two view controllers come from cached providers in the component,
    // so repeated injections assign the same instances.
    instance.preference = preferenceProvider.get();
    instance.entriesListView = entriesListViewProvider.get();
    instance.todosOfTheDayView = todosOfTheDayViewProvider.get();
  }
}
