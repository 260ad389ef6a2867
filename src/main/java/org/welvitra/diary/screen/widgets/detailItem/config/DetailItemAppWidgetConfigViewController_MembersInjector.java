/*
 * Fills in the fields of a detail-item app widget configuration view controller from four fixed
 * providers. The coordinator, view-state and event-relay providers are passed on as providers to
 * static helpers of the base activity's members injector. The preference editor is fetched at
 * injection time and assigned directly to the controller's preference field. All controllers
 * injected by one instance use the same providers.
 */
package org.welvitra.diary.screen.widgets.detailItem.config;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class DetailItemAppWidgetConfigViewController_MembersInjector
    implements MembersInjector<DetailItemAppWidgetConfigViewController> {
  private final Provider<DetailItemAppWidgetConfigCoordinator> coordinatorProvider;

  private final Provider<DetailItemAppWidgetConfigViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * Null checks here run only when assertions are enabled.
   */
  public DetailItemAppWidgetConfigViewController_MembersInjector(
      Provider<DetailItemAppWidgetConfigCoordinator> coordinatorProvider,
      Provider<DetailItemAppWidgetConfigViewState> viewStateProvider,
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

  public static MembersInjector<DetailItemAppWidgetConfigViewController> create(
      Provider<DetailItemAppWidgetConfigCoordinator> coordinatorProvider,
      Provider<DetailItemAppWidgetConfigViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new DetailItemAppWidgetConfigViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(DetailItemAppWidgetConfigViewController instance) {
    // Rejecting null up front means no helper is invoked for a missing controller.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are passed rather than values, leaving the timing of get() to the helpers.
    BaseActivity_MembersInjector.injectCoordinator(
        instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(
        instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(
        instance, appEventProvider);
    // Written directly, which requires preference to be accessible from this package; the editor
    // is fetched once per injection call.
    instance.preference = preferenceEditorProvider.get();
  }
}
