/*
 * Populates an AboutViewController. The coordinator, view state and app-event relay are set
 * through BaseActivity_MembersInjector helpers, while the preference editor is written straight
 * into the controller's preference field. All four providers are captured at creation and read
 * only when injectMembers runs.
 */
package org.welvitra.diary.screen.about;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;

public final class AboutViewController_MembersInjector
    implements MembersInjector<AboutViewController> {
  private final Provider<AboutCoordinator> coordinatorProvider;

  private final Provider<AboutViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public AboutViewController_MembersInjector(
      Provider<AboutCoordinator> coordinatorProvider,
      Provider<AboutViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // Asserts are checked only when assertions are enabled; without them, a null provider is
    // stored and fails later in injectMembers.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<AboutViewController> create(
      Provider<AboutCoordinator> coordinatorProvider,
      Provider<AboutViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new AboutViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(AboutViewController instance) {
    // Rejects a null controller before any provider is read, so no dependency is created for a
    // failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // The editor is resolved eagerly here, once per injection. In DaggerAboutInjector this
    // provider is uncached, so each injected controller triggers a new preferenceEditor() call on
    // the user-scope injector.
    instance.preference = preferenceEditorProvider.get();
  }
}
