package org.welvitra.diary.screen.todo.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator;
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState;

public final class TodoModule_CoordinatorFactory implements Factory<TodoCoordinator> {
  private final TodoModule module;

  private final Provider<TodoViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<TodoSectionsTimelineCoordinator> timelineCoordinatorProvider;

  public TodoModule_CoordinatorFactory(
      TodoModule module,
      Provider<TodoViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<TodoSectionsTimelineCoordinator> timelineCoordinatorProvider) {
    // Asserts apply only with assertions enabled; otherwise a null is stored and surfaces as a
    // NullPointerException on get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert timelineCoordinatorProvider != null;
    this.timelineCoordinatorProvider = timelineCoordinatorProvider;
  }

  @Override
  public TodoCoordinator get() {
    // Every get() resolves all four providers in argument order before calling the module, so an
    // exception from an earlier provider stops the later ones. A null coordinator becomes a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
                repositoriesProvider.get(), photoStorageProvider.get(),
            timelineCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used by DaggerTodoInjector.initialize(); it does the same as the constructor.
   */
  public static Factory<TodoCoordinator> create(
      TodoModule module,
      Provider<TodoViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<TodoSectionsTimelineCoordinator> timelineCoordinatorProvider) {
    return new TodoModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, photoStorageProvider, timelineCoordinatorProvider);
  }
}
