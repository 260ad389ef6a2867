/*
 * Fills a HabitViewController's dependencies from four providers: the coordinator, view state and
 * app event relay are handed to the shared BaseActivity injection helpers as providers, while the
 * preference editor is resolved here and stored directly. The injector creates one instance of
 * this class in initialize() and calls injectMembers for each controller passed to inject().
 */
package org.welvitra.diary.feature.habit;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class HabitViewController_MembersInjector
    implements MembersInjector<HabitViewController> {
  private final Provider<HabitCoordinator> coordinatorProvider;

  private final Provider<HabitViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public HabitViewController_MembersInjector(
      Provider<HabitCoordinator> coordinatorProvider,
      Provider<HabitViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Checked only when assertions are enabled; with them off a null provider is stored and fails
    // on first use.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<HabitViewController> create(
      Provider<HabitCoordinator> coordinatorProvider,
      Provider<HabitViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new HabitViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(HabitViewController instance) {
    // Rejects null before any provider is touched, so no memoized coordinator or view state gets
    // created for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves, not their values, are passed to the helpers; when each get()
    // happens is left to those helpers.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // Resolved once per injection: injecting the same controller twice calls the user scope
    // injector twice and overwrites the field.
    instance.preference = preferenceEditorProvider.get();
  }
}
