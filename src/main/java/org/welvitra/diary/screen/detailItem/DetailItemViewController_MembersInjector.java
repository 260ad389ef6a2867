/*
 * Fills the injectable fields of a DetailItemViewController from four providers. The coordinator,
 * view state and app event relay are handed, as providers, to the static helpers of
 * BaseActivity_MembersInjector. The preference editor is resolved here and written straight into
 * the field. DaggerDetailItemInjector builds one of these in initialize() and calls injectMembers
 * from its inject().
 */
package org.welvitra.diary.screen.detailItem;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class DetailItemViewController_MembersInjector implements MembersInjector<DetailItemViewController> {
  private final Provider<DetailItemCoordinator> coordinatorProvider;

  private final Provider<DetailItemViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public DetailItemViewController_MembersInjector(
      Provider<DetailItemCoordinator> coordinatorProvider,
      Provider<DetailItemViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Asserts run only with assertions enabled, so null providers are not reliably caught at
    // construction.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<DetailItemViewController>
      create(
          Provider<DetailItemCoordinator> coordinatorProvider,
          Provider<DetailItemViewState> viewStateProvider,
          Provider<PublishRelay<AppEvent>> appEventRelayProvider,
          Provider<PreferenceEditor> preferenceEditorProvider) {
    return new DetailItemViewController_MembersInjector(coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(DetailItemViewController instance) {
    // A null instance fails fast before any helper or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the field declared on DetailItemViewController
    // itself.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // Because this is a direct field write, preference must stay visible to this package. get()
    // runs on every injection and returns whatever the UserScopeInjector gives at that moment.
    instance.preference = preferenceEditorProvider.get();
  }
}
