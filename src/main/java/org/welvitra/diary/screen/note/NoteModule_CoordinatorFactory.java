/*
 * Produces a NoteCoordinator by calling the module's coordinator method with one value drawn from
 * each of four providers. It keeps no instance of its own, so every get() asks the module again.
 * Sharing a single coordinator is up to the caller, which DaggerNoteInjector does by wrapping this
 * factory in DoubleCheck.
 */
package org.welvitra.diary.screen.note;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator;
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState;
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator;

public final class NoteModule_CoordinatorFactory implements Factory<NoteCoordinator> {
  private final NoteModule module;

  private final Provider<NoteViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<CommentsListCoordinator> commentsListCoordinatorProvider;

  private final Provider<NoteItemsCoordinator> noteItemsCoordinatorProvider;

  public NoteModule_CoordinatorFactory(
      NoteModule module,
      Provider<NoteViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<CommentsListCoordinator> commentsListCoordinatorProvider,
      Provider<NoteItemsCoordinator> noteItemsCoordinatorProvider) {
    // Asserts take effect only with assertions enabled; otherwise a null is stored and surfaces on
    // the first get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert commentsListCoordinatorProvider != null;
    this.commentsListCoordinatorProvider = commentsListCoordinatorProvider;
    assert noteItemsCoordinatorProvider != null;
    this.noteItemsCoordinatorProvider = noteItemsCoordinatorProvider;
  }

  @Override
  public NoteCoordinator get() {
    // Java evaluates the arguments left to right. Any object creation they trigger therefore
    // happens in this order: view state, repositories, comments coordinator, note items
    // coordinator. A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            repositoriesProvider.get(),
            commentsListCoordinatorProvider.get(),
            noteItemsCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<NoteCoordinator> create(
      NoteModule module,
      Provider<NoteViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<CommentsListCoordinator> commentsListCoordinatorProvider,
      Provider<NoteItemsCoordinator> noteItemsCoordinatorProvider) {
    return new NoteModule_CoordinatorFactory(
        module,
        viewStateProvider,
        repositoriesProvider,
        commentsListCoordinatorProvider,
        noteItemsCoordinatorProvider);
  }
}
