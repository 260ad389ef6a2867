/*
 * Fills an EditHabitViewController's injectable fields from four providers. Three go through the
 * base activity's injector helpers, and the preference editor is assigned directly. The
 * coordinator and view state arrive cached from the component, while the app-event relay and the
 * preference editor come from uncached user-scope lookups.
 */
package org.welvitra.diary.feature.editHabit;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class EditHabitViewController_MembersInjector
    implements MembersInjector<EditHabitViewController> {
  private final Provider<EditHabitCoordinator> coordinatorProvider;

  private final Provider<EditHabitViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public EditHabitViewController_MembersInjector(
      Provider<EditHabitCoordinator> coordinatorProvider,
      Provider<EditHabitViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<EditHabitViewController> create(
      Provider<EditHabitCoordinator> coordinatorProvider,
      Provider<EditHabitViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new EditHabitViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(EditHabitViewController instance) {
    // Rejects a null target before any provider is touched, so a failed call triggers no lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // This field is assigned directly rather than through a base-class helper. The get runs on
    // each injection, so each call asks the user-scope injector afresh.
    instance.preference = preferenceEditorProvider.get();
  }
}
