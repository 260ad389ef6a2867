/*
 * Fills the dependency fields of an entries-collection view controller from four providers. The
 * coordinator, view state and app-event relay are handed to the base-activity helpers. The
 * preference editor and a second relay reference are then set directly on the controller. Which
 * instances the controller sees depends on the providers given: in DaggerEntriesCollectionInjector
 * the coordinator and view state are cached per injector, while the other two come from the user
 * scope.
 */
package org.welvitra.diary.screen.entriesCollection;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection.EntriesCollectionViewState;

public final class EntriesCollectionViewController_MembersInjector
    implements MembersInjector<EntriesCollectionViewController> {
  private final Provider<EntriesCollectionCoordinator> coordinatorProvider;

  private final Provider<EntriesCollectionViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public EntriesCollectionViewController_MembersInjector(
      Provider<EntriesCollectionCoordinator> coordinatorProvider,
      Provider<EntriesCollectionViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<EntriesCollectionViewController> create(
      Provider<EntriesCollectionCoordinator> coordinatorProvider,
      Provider<EntriesCollectionViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new EntriesCollectionViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, appEventRelayProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(EntriesCollectionViewController instance) {
    // Failing here means no provider is queried for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields below, and the helpers receive
    // providers rather than values.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // Both of these lines make their own get() calls, so appEventRL comes from a separate request
    // to the relay provider, apart from whatever the base-class helper takes from it.
    instance.preference = preferenceEditorProvider.get();
    instance.appEventRL = appEventRelayProvider.get();
  }
}
