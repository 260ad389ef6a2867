package org.welvitra.diary.screen.allTodoSections;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;

public final class AllTodoSectionsModule_CoordinatorFactory implements Factory<AllTodoSectionsCoordinator> {
  private final AllTodoSectionsModule module;

  private final Provider<AllTodoSectionsViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<TodoSectionsTimelineCoordinator> todoSectionsTimelineCoordinatorProvider;

  public AllTodoSectionsModule_CoordinatorFactory(
      AllTodoSectionsModule module,
      Provider<AllTodoSectionsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<TodoSectionsTimelineCoordinator> todoSectionsTimelineCoordinatorProvider) {  
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert todoSectionsTimelineCoordinatorProvider != null;
    this.todoSectionsTimelineCoordinatorProvider = todoSectionsTimelineCoordinatorProvider;
  }

  @Override
  public AllTodoSectionsCoordinator get() {  
    // Arguments are evaluated left to right: first the view state, then repositories, then the
    // timeline coordinator. With the memoized providers in DaggerAllTodoSectionsInjector, the
    // timeline coordinator passed here is the same one the timeline view controller later
    // receives. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            repositoriesProvider.get(),
            todoSectionsTimelineCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllTodoSectionsCoordinator> create(
      AllTodoSectionsModule module,
      Provider<AllTodoSectionsViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<TodoSectionsTimelineCoordinator> todoSectionsTimelineCoordinatorProvider) {  
    return new AllTodoSectionsModule_CoordinatorFactory(module, viewStateProvider, repositoriesProvider, todoSectionsTimelineCoordinatorProvider);
  }
}
