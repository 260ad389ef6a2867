/*
 * Fills an entries group view controller with its coordinator, view state, app event relay,
 * preference editor and timeline view controller. The first three go through the base activity's
 * injector helpers, which receive the providers themselves. The last two are read with get and
 * stored straight into the controller's fields. Because providers are held, values are fetched at
 * injection time, not when this injector is made.
 */
package org.welvitra.diary.screen.entriesGroup;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState;
import org.welvitra.diary.feature.timeline.TimelineViewController;

public final class EntriesGroupViewController_MembersInjector
    implements MembersInjector<EntriesGroupViewController> {
  private final Provider<EntriesGroupCoordinator> coordinatorProvider;

  private final Provider<EntriesGroupViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<TimelineViewController> timelineViewControllerProvider;

  public EntriesGroupViewController_MembersInjector(
      Provider<EntriesGroupCoordinator> coordinatorProvider,
      Provider<EntriesGroupViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TimelineViewController> timelineViewControllerProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert timelineViewControllerProvider != null;
    this.timelineViewControllerProvider = timelineViewControllerProvider;
  }

  public static MembersInjector<EntriesGroupViewController> create(
      Provider<EntriesGroupCoordinator> coordinatorProvider,
      Provider<EntriesGroupViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<TimelineViewController> timelineViewControllerProvider) {
    return new EntriesGroupViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        appEventProvider,
        preferenceEditorProvider,
        timelineViewControllerProvider);
  }

  @Override
  public void injectMembers(EntriesGroupViewController instance) {
    // Null is rejected before any provider is touched, so a failed call leaves no member set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's three members are handled first, then the controller's own two fields.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // The field named preference receives a PreferenceEditor, fetched again from the user-scope
    // injector on each injection because that provider does not cache.
    instance.preference = preferenceEditorProvider.get();
    // This provider is memoized in the injector, so every controller injected by one injector
    // receives the same timeline view controller.
    instance.timelineViewController = timelineViewControllerProvider.get();
  }
}
