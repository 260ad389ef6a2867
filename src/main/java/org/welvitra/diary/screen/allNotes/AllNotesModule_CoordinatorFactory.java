/*
 * Builds the AllNotesCoordinator by taking a view state, the repositories and a notes-list
 * coordinator from their providers and passing them to AllNotesModule.coordinator. The injector
 * obtains an instance through the static create method, giving it providers it has already set up.
 * get resolves all three providers again on every call, so any caching has to come from those
 * providers or from a wrapper around this factory.
 */
package org.welvitra.diary.screen.allNotes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.feature.notesList.NotesListCoordinator;

public final class AllNotesModule_CoordinatorFactory implements Factory<AllNotesCoordinator> {
  private final AllNotesModule module;

  private final Provider<AllNotesViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<NotesListCoordinator> notesListCoordinatorProvider;

  public AllNotesModule_CoordinatorFactory(
      AllNotesModule module,
      Provider<AllNotesViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<NotesListCoordinator> notesListCoordinatorProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, with a NullPointerException, when get is called.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert notesListCoordinatorProvider != null;
    this.notesListCoordinatorProvider = notesListCoordinatorProvider;
  }

  @Override
  public AllNotesCoordinator get() {
    // If the module method returns null, the caller gets a NullPointerException with this message
    // instead of a null coordinator.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            repositoriesProvider.get(),
            notesListCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllNotesCoordinator> create(
      AllNotesModule module,
      Provider<AllNotesViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<NotesListCoordinator> notesListCoordinatorProvider) {
    return new AllNotesModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, notesListCoordinatorProvider);
  }
}
