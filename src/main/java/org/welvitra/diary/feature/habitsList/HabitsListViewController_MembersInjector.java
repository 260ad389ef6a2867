/*
 * Populates a HabitsListViewController from four providers: the coordinator, view state and app
 * event relay go to the shared BaseActivity injection helpers as providers, and the preference
 * editor is resolved here and assigned directly. The injector builds one instance of this class
 * and runs injectMembers for every controller given to inject().
 */
package org.welvitra.diary.feature.habitsList;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class HabitsListViewController_MembersInjector
    implements MembersInjector<HabitsListViewController> {
  private final Provider<HabitsListCoordinator> coordinatorProvider;

  private final Provider<HabitsListViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public HabitsListViewController_MembersInjector(
      Provider<HabitsListCoordinator> coordinatorProvider,
      Provider<HabitsListViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Active only when assertions are enabled; otherwise a null provider is stored and fails when
    // first used.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<HabitsListViewController> create(
      Provider<HabitsListCoordinator> coordinatorProvider,
      Provider<HabitsListViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new HabitsListViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(HabitsListViewController instance) {
    // Fails before any provider is called, so a null target never triggers creation of the
    // memoized coordinator or view state.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers rather than resolved values; when get() is called on them
    // is up to those helpers.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // Evaluated once per call: injecting the same controller again fetches a fresh editor from the
    // user scope injector and replaces the field.
    instance.preference = preferenceEditorProvider.get();
  }
}
