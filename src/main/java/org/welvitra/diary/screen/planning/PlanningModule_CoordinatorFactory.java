/*
 * Produces the planning coordinator by pulling one value from each of four providers and passing
 * them to the planning module's coordinator method. Every get calls that module method again. Any
 * sharing comes from the caller wrapping this factory, as the planning injector does with
 * DoubleCheck.
 */
package org.welvitra.diary.screen.planning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator;
import org.welvitra.diary.feature.notesList.NotesListCoordinator;

public final class PlanningModule_CoordinatorFactory implements Factory<PlanningCoordinator> {
  private final PlanningModule planningModule;

  private final Provider<PlanningViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<NotesListCoordinator> notesListCoordinatorProvider;

  private final Provider<OnDueTodosCoordinator> onDueTodosCoordinatorProvider;

  public PlanningModule_CoordinatorFactory(
      PlanningModule planningModule,
      Provider<PlanningViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<NotesListCoordinator> notesListCoordinatorProvider,
      Provider<OnDueTodosCoordinator> onDueTodosCoordinatorProvider) {
    // These asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // and only fails later, inside get.
    assert planningModule != null;
    this.planningModule = planningModule;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert notesListCoordinatorProvider != null;
    this.notesListCoordinatorProvider = notesListCoordinatorProvider;
    assert onDueTodosCoordinatorProvider != null;
    this.onDueTodosCoordinatorProvider = onDueTodosCoordinatorProvider;
  }

  @Override
  public PlanningCoordinator get() {
    return Preconditions.checkNotNull(
        planningModule.coordinator(
            viewStateProvider.get(),
            repositoriesProvider.get(),
            notesListCoordinatorProvider.get(),
            onDueTodosCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the planning injector builds this factory through it.
   */
  public static Factory<PlanningCoordinator> create(
      PlanningModule planningModule,
      Provider<PlanningViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<NotesListCoordinator> notesListCoordinatorProvider,
      Provider<OnDueTodosCoordinator> onDueTodosCoordinatorProvider) {
    return new PlanningModule_CoordinatorFactory(
        planningModule,
        viewStateProvider,
        repositoriesProvider,
        notesListCoordinatorProvider,
        onDueTodosCoordinatorProvider);
  }
}
