/*
 * Fills the dependencies of an AllNotesViewController from five providers handed over at
 * construction, normally through create. The coordinator, the view state and the app-event relay
 * go to the base-activity injector as providers. The preference editor and the notes-list view
 * controller are resolved with get and written straight into the controller's fields.
 */
package org.welvitra.diary.screen.allNotes;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.feature.notesList.NotesListViewController;

public final class AllNotesViewController_MembersInjector
    implements MembersInjector<AllNotesViewController> {
  private final Provider<AllNotesCoordinator> coordinatorProvider;

  private final Provider<AllNotesViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<NotesListViewController> notesListViewControllerProvider;

  public AllNotesViewController_MembersInjector(
      Provider<AllNotesCoordinator> coordinatorProvider,
      Provider<AllNotesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<NotesListViewController> notesListViewControllerProvider) {
    // The asserts only fire when assertions are enabled; without them a null provider is kept and
    // only fails once injectMembers uses it.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert notesListViewControllerProvider != null;
    this.notesListViewControllerProvider = notesListViewControllerProvider;
  }

  public static MembersInjector<AllNotesViewController> create(
      Provider<AllNotesCoordinator> coordinatorProvider,
      Provider<AllNotesViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<NotesListViewController> notesListViewControllerProvider) {
    return new AllNotesViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        appEventProvider,
        preferenceEditorProvider,
        notesListViewControllerProvider);
  }

  @Override
  public void injectMembers(AllNotesViewController instance) {
    // A null target is rejected before any provider is touched, so no dependency is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base-class members are filled first by the shared injector, which receives the
    // providers themselves rather than resolved values.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // These two fields get whatever the providers return at the moment of injection, and the
    // controller keeps those instances.
    instance.preference = preferenceEditorProvider.get();
    instance.notesListViewController = notesListViewControllerProvider.get();
  }
}
