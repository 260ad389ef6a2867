/*
 * Fills a WidgetActionHelperViewController from four providers. The coordinator, view state and
 * app event relay go to the base activity's injector helpers as providers, and the preference
 * editor is resolved here and assigned to the controller's field. create() only stores the
 * providers, and no dependency is resolved until injectMembers is called.
 */
package org.welvitra.diary.screen.widgets.widgetActionHelper;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class WidgetActionHelperViewController_MembersInjector
    implements MembersInjector<WidgetActionHelperViewController> {
  private final Provider<WidgetActionHelperCoordinator> coordinatorProvider;

  private final Provider<WidgetActionHelperViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public WidgetActionHelperViewController_MembersInjector(
      Provider<WidgetActionHelperCoordinator> coordinatorProvider,
      Provider<WidgetActionHelperViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider is kept and fails
    // when injection resolves it.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<WidgetActionHelperViewController> create(
      Provider<WidgetActionHelperCoordinator> coordinatorProvider,
      Provider<WidgetActionHelperViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new WidgetActionHelperViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(WidgetActionHelperViewController instance) {
    // A null target throws before any provider is used, so nothing is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, from the providers themselves.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // Resolved at injection time; with the injector's wiring this fetches the preference editor
    // from the user scope on every injection.
    instance.preference = preferenceEditorProvider.get();
  }
}
