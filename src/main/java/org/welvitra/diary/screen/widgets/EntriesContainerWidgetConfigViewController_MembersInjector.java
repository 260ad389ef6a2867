/*
 * Fills in the fields of an entries-container widget configuration view controller from four
 * providers. The coordinator, view-state and event-relay providers are passed as providers to
 * static helpers on the base activity's members injector. The preference editor is fetched
 * immediately and written straight into the controller's preference field. The providers are fixed
 * at construction, so every controller injected by one instance draws from the same sources.
 */
package org.welvitra.diary.screen.widgets;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigCoordinator;
import org.welvitra.diary.feature.widget.EntriesContainerWidgetConfigViewState;

public final class EntriesContainerWidgetConfigViewController_MembersInjector
    implements MembersInjector<EntriesContainerWidgetConfigViewController> {
  private final Provider<EntriesContainerWidgetConfigCoordinator> coordinatorProvider;

  private final Provider<EntriesContainerWidgetConfigViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  /**
   * Asserts check for null only when assertions are enabled; with them off, a null provider is
   * stored and fails only when used.
   */
  public EntriesContainerWidgetConfigViewController_MembersInjector(
      Provider<EntriesContainerWidgetConfigCoordinator> coordinatorProvider,
      Provider<EntriesContainerWidgetConfigViewState> viewStateProvider,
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

  public static MembersInjector<EntriesContainerWidgetConfigViewController> create(
      Provider<EntriesContainerWidgetConfigCoordinator> coordinatorProvider,
      Provider<EntriesContainerWidgetConfigViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new EntriesContainerWidgetConfigViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(EntriesContainerWidgetConfigViewController instance) {
    // Checked first, so no helper is called and no field is touched for a null controller.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers themselves are passed, not their values, so when get() is called is left to
    // these helpers.
    BaseActivity_MembersInjector.injectCoordinator(
        instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(
        instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(
        instance, appEventProvider);
    // This direct field write needs preference to be visible from this package; get() runs once
    // per injection, and whether successive injections receive the same editor depends on the
    // user-scope injector.
    instance.preference = preferenceEditorProvider.get();
  }
}
