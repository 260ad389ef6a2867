/*
 * Fills the injectable fields of an AccountSettingsViewController. The coordinator, view state and
 * app event relay go through the BaseActivity injector's static helpers. The preference editor is
 * written directly to the controller's preference field. Providers are kept from construction and
 * are asked for values only inside injectMembers, once per injection.
 */
package org.welvitra.diary.screen.settings.account;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class AccountSettingsViewController_MembersInjector
    implements MembersInjector<AccountSettingsViewController> {
  private final Provider<AccountSettingsCoordinator> coordinatorProvider;

  private final Provider<AccountSettingsViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public AccountSettingsViewController_MembersInjector(
      Provider<AccountSettingsCoordinator> coordinatorProvider,
      Provider<AccountSettingsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These asserts only run when JVM assertions are enabled; without them a null provider is
    // stored and fails at the first injectMembers call.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<AccountSettingsViewController> create(
      Provider<AccountSettingsCoordinator> coordinatorProvider,
      Provider<AccountSettingsViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new AccountSettingsViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(AccountSettingsViewController instance) {
    // A null controller is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields from the base activity are filled first, then the field specific to this controller.
    // Each call pulls a value from its provider. Whether the same coordinator and view state are
    // reused depends on the providers passed in; in DaggerAccountSettingsInjector both are wrapped
    // in DoubleCheck.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    instance.preference = preferenceEditorProvider.get();
  }
}
