/*
 * Fills the injectable fields of a NoteViewController from six providers fixed at construction.
 * injectMembers first hands the coordinator, view state and app-event providers to the base
 * activity's injector. It then sets the preference editor and the two child view controllers from
 * each provider's get(). With the cached providers from DaggerNoteInjector, the child controllers
 * share their coordinators and view states with the note coordinator.
 */
package org.welvitra.diary.screen.note;

import com.jakewharton.rxrelay2.PublishRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.AppEvent;
import org.welvitra.diary.android.viewController.BaseActivity_MembersInjector;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator;
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState;
import org.welvitra.diary.feature.commentsList.CommentsListViewController;
import org.welvitra.diary.screen.note.noteItems.NoteItemsViewController;

public final class NoteViewController_MembersInjector
    implements MembersInjector<NoteViewController> {
  private final Provider<NoteCoordinator> coordinatorProvider;

  private final Provider<NoteViewState> viewStateProvider;

  private final Provider<PublishRelay<AppEvent>> appEventProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<CommentsListViewController> commentsListViewControllerProvider;

  private final Provider<NoteItemsViewController> noteItemsViewControllerProvider;

  public NoteViewController_MembersInjector(
      Provider<NoteCoordinator> coordinatorProvider,
      Provider<NoteViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<CommentsListViewController> commentsListViewControllerProvider,
      Provider<NoteItemsViewController> noteItemsViewControllerProvider) {
    // These asserts run only with assertions enabled. When they are off, a null provider is kept
    // and fails at injectMembers time.
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert appEventProvider != null;
    this.appEventProvider = appEventProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert commentsListViewControllerProvider != null;
    this.commentsListViewControllerProvider = commentsListViewControllerProvider;
    assert noteItemsViewControllerProvider != null;
    this.noteItemsViewControllerProvider = noteItemsViewControllerProvider;
  }

  /**
   * Static entry point used by DaggerNoteInjector; it only forwards to the constructor.
   */
  public static MembersInjector<NoteViewController> create(
      Provider<NoteCoordinator> coordinatorProvider,
      Provider<NoteViewState> viewStateProvider,
      Provider<PublishRelay<AppEvent>> appEventProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<CommentsListViewController> commentsListViewControllerProvider,
      Provider<NoteItemsViewController> noteItemsViewControllerProvider) {
    return new NoteViewController_MembersInjector(
        coordinatorProvider,
        viewStateProvider,
        appEventProvider,
        preferenceEditorProvider,
        commentsListViewControllerProvider,
        noteItemsViewControllerProvider);
  }

  @Override
  public void injectMembers(NoteViewController instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields. The base injector receives
    // providers rather than values, so it controls when get() is called.
    BaseActivity_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseActivity_MembersInjector.injectViewState(instance, viewStateProvider);
    BaseActivity_MembersInjector.injectAppEvent(instance, appEventProvider);
    // Assigned directly, so these fields must remain non-private and reachable from this package.
    instance.preference = preferenceEditorProvider.get();
    // These come from cached providers in DaggerNoteInjector, so injecting a second controller
    // from the same graph gives it the same child view controller instances.
    instance.commentsListViewController = commentsListViewControllerProvider.get();
    instance.noteItemsViewController = noteItemsViewControllerProvider.get();
  }
}
