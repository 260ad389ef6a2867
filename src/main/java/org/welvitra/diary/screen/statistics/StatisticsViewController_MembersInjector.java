/*
 * Fills in a StatisticsViewController's dependencies from four providers. The coordinator, view
 * state and app event relay are handed as providers to BaseActivity_MembersInjector. The
 * preference editor is resolved on the spot and stored in the controller's preference field.
 * DaggerStatisticsInjector.inject delegates here with its DoubleCheck-wrapped coordinator and view
 * state providers, so controllers injected by one injector share those objects.
 */
package org.welvitra.diary.screen.statistics;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class StatisticsViewController_MembersInjector
    implements MembersInjector<StatisticsViewController> {
  private final Provider<StatisticsCoordinator> coordinatorProvider;

  private final Provider<StatisticsViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public StatisticsViewController_MembersInjector(
      Provider<StatisticsCoordinator> coordinatorProvider,
      Provider<StatisticsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These checks take effect only with assertions enabled; create passes its arguments through
    // unchanged.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<StatisticsViewController> create(
      Provider<StatisticsCoordinator> coordinatorProvider,
      Provider<StatisticsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new StatisticsViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(StatisticsViewController instance) {
    // Fails before any provider is touched, so a null controller never triggers creation of the
    // coordinator or view state.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // get() is called on each injection, so the editor is requested from the UserScopeInjector
    // every time and kept as a plain value.
    instance.preference = preferenceEditorProvider.get();
  }
}
