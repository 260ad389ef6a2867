/*
 * Builds a NotesListCoordinator on each get() from a NotesListViewState and a Repositories object,
 * both pulled from their providers only when get runs and passed to the module's coordinator
 * method. The constructor and create merely hold the module and the two providers, in
 * view-state-then-repositories order.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState;

public final class NotesListModule_CoordinatorFactory implements Factory<NotesListCoordinator> {
  private final NotesListModule module;

  private final Provider<NotesListViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public NotesListModule_CoordinatorFactory(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public NotesListCoordinator get() {
    // The view state is fetched before the repositories, following argument order, and a null
    // coordinator is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotesListCoordinator> create(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new NotesListModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
