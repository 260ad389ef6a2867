/*
 * Fills the injectable fields of a SettingsViewController. Three fields are set through the base
 * activity's static injection helpers, which receive the providers, and the preference field is
 * assigned directly here. The providers are fixed at construction. Within one injector the
 * coordinator and view state providers cache their value, while the preference editor is fetched
 * from the user scope on every call.
 */
package org.welvitra.diary.screen.settings;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsCoordinator;
import org.welvitra.diary.appcore.presentation.screen.setting.SettingsViewState;

public final class SettingsViewController_MembersInjector
    implements MembersInjector<SettingsViewController> {
  private final Provider<SettingsCoordinator> coordinatorProvider;

  private final Provider<SettingsViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public SettingsViewController_MembersInjector(
      Provider<SettingsCoordinator> coordinatorProvider,
      Provider<SettingsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These asserts run only when assertions are enabled.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<SettingsViewController> create(
      Provider<SettingsCoordinator> coordinatorProvider,
      Provider<SettingsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new SettingsViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(SettingsViewController instance) {
    // Null is rejected before any field is touched, so a failed call leaves nothing partly set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass's own field.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Calls get once per injection, so each injected controller receives whatever the user-scope
    // injector returns at that moment.
    instance.preference = preferenceEditorProvider.get();
  }
}
