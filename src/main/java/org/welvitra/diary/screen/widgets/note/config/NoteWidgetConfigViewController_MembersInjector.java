/*
 * Fills the dependencies of a NoteWidgetConfigViewController from five providers. The coordinator,
 * view state and app event relay are passed as providers to the base activity's injector helpers.
 * The preference editor and the note list controller are resolved here and assigned straight to
 * the controller's fields. create() only stores the providers, and nothing is resolved until
 * injectMembers runs.
 */
package org.welvitra.diary.screen.widgets.note.config;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.entity.Note;
import org.welvitra.diary.feature.entitiesList.EntitiesListViewController;

public final class NoteWidgetConfigViewController_MembersInjector
    implements MembersInjector<NoteWidgetConfigViewController> {
  private final Provider<NoteWidgetConfigCoordinator> coordinatorProvider;

  private final Provider<NoteWidgetConfigViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventRelayProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<EntitiesListViewController<Note>> entitiesListViewControllerProvider;

  public NoteWidgetConfigViewController_MembersInjector(
      Provider<NoteWidgetConfigCoordinator> coordinatorProvider,
      Provider<NoteWidgetConfigViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<EntitiesListViewController<Note>> entitiesListViewControllerProvider) {
    // The asserts run only with assertions enabled; otherwise a null provider is stored and fails
    // when injectMembers resolves it.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventRelayProvider != null;
    this.appEventRelayProvider = appEventRelayProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert entitiesListViewControllerProvider != null;
    this.entitiesListViewControllerProvider = entitiesListViewControllerProvider;
  }

  public static MembersInjector<NoteWidgetConfigViewController> create(
      Provider<NoteWidgetConfigCoordinator> coordinatorProvider,
      Provider<NoteWidgetConfigViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventRelayProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<EntitiesListViewController<Note>> entitiesListViewControllerProvider) {
    return new NoteWidgetConfigViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        appEventRelayProvider,
        preferenceEditorProvider,
        entitiesListViewControllerProvider);
  }

  @Override
  public void injectMembers(NoteWidgetConfigViewController instance) {
    // A null target is rejected before any provider is touched, so no dependency gets created for
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through helpers that receive the providers themselves
    // rather than resolved values.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventRelayProvider);
    // Resolved at injection time: with the injector's wiring, the preference editor is fetched
    // from the user scope on each injection, while the list controller is the DoubleCheck-cached
    // instance.
    instance.preference = preferenceEditorProvider.get();
    instance.entitiesListViewController = entitiesListViewControllerProvider.get();
  }
}
