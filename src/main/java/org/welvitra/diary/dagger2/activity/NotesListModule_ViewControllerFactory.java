/*
 * Builds a NotesListViewController by fetching a view state and a coordinator from providers and
 * passing them, view state first, to the module's viewController method. Every get() call queries
 * both providers anew and calls the module again, so the result is as fresh as the providers make
 * it.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.feature.notesList.NotesListCoordinator;
import org.welvitra.diary.feature.notesList.NotesListViewController;
import org.welvitra.diary.feature.notesList.NotesListViewState;

public final class NotesListModule_ViewControllerFactory implements Factory<NotesListViewController> {
  private final NotesListModule module;

  private final Provider<NotesListViewState> viewStateProvider;

  private final Provider<NotesListCoordinator> coordinatorProvider;

  /**
   * Parameters must be non-null. The asserts catch a null only when assertions are enabled;
   * otherwise it surfaces in get().
   */
  public NotesListModule_ViewControllerFactory(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<NotesListCoordinator> coordinatorProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public NotesListViewController get() {
    // A null from the module becomes NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotesListViewController> create(
      NotesListModule module,
      Provider<NotesListViewState> viewStateProvider,
      Provider<NotesListCoordinator> coordinatorProvider) {
    return new NotesListModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
