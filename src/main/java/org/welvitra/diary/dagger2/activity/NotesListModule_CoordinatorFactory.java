/*
 * Supplies a NotesListCoordinator by pulling a view state and a Repositories instance from their
 * providers and passing both to the module's coordinator method. Each get() queries both providers
 * again, view state first, and calls the module once. The factory keeps no result. Among the
 * notes-list factories here, only this one takes Repositories.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.feature.notesList.NotesListCoordinator;
import org.welvitra.diary.feature.notesList.NotesListViewState;

public final class NotesListModule_CoordinatorFactory implements Factory<NotesListCoordinator> {
  private final NotesListModule module;

  private final Provider<NotesListViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public NotesListModule_CoordinatorFactory(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public NotesListCoordinator get() {
    // A null coordinator from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotesListCoordinator> create(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new NotesListModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
