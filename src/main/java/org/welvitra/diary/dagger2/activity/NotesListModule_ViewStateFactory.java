/*
 * Supplies a NotesListViewState from the module's argument-free viewState method, calling it
 * afresh on every get() and rejecting a null result with NullPointerException.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.notesList.NotesListViewState;

public final class NotesListModule_ViewStateFactory implements Factory<NotesListViewState> {
  private final NotesListModule module;

  public NotesListModule_ViewStateFactory(NotesListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotesListViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but typed as the Factory interface.
   */
  public static Factory<NotesListViewState> create(NotesListModule module) {
    return new NotesListModule_ViewStateFactory(module);
  }
}
