/*
 * Builds a NotesListViewController on each get() by passing a NotesListViewState and a
 * NotesListCoordinator, each taken from its own provider at that moment, to the module's
 * viewController method. The view state precedes the coordinator in the constructor, in create and
 * in the module call, so callers must pass the providers in that order.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.notesList.NotesListViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState;

public final class NotesListModule_ViewControllerFactory implements Factory<NotesListViewController> {
  private final NotesListModule module;

  private final Provider<NotesListViewState> viewStateProvider;

  private final Provider<NotesListCoordinator> coordinatorProvider;

  public NotesListModule_ViewControllerFactory(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<NotesListCoordinator> coordinatorProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public NotesListViewController get() {
    // The view state provider is asked first, then the coordinator provider, and a null controller
    // becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotesListViewController> create(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<NotesListCoordinator> coordinatorProvider) {
    return new NotesListModule_ViewControllerFactory(
        module, viewStateProvider, coordinatorProvider);
  }
}
