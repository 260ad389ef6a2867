package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;

public final class TodoSectionsTimelineModule_CoordinatorFactory implements Factory<TodoSectionsTimelineCoordinator> {
  private final TodoSectionsTimelineModule module;

  private final Provider<TodoSectionsTimelineViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public TodoSectionsTimelineModule_CoordinatorFactory(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public TodoSectionsTimelineCoordinator get() {
    // Provider lookups run view state first, then repositories.
    return Preconditions.checkNotNull(module.coordinator(viewStateProvider.get(), repositoriesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsTimelineCoordinator> create(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // Static form of the constructor.
    return new TodoSectionsTimelineModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider);
  }
}
