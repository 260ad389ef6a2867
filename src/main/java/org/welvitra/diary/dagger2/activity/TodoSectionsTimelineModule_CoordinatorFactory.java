package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;

public final class TodoSectionsTimelineModule_CoordinatorFactory
    implements Factory<TodoSectionsTimelineCoordinator> {
  private final TodoSectionsTimelineModule module;

  private final Provider<TodoSectionsTimelineViewState> viewStateProvider;

  /**
   * Supplies the Repositories instance the module receives as its second argument.
   */
  private final Provider<Repositories> repositoriesProvider;

  public TodoSectionsTimelineModule_CoordinatorFactory(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These null checks apply only when assertions are enabled; otherwise a null surfaces later,
    // inside get.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public TodoSectionsTimelineCoordinator get() {
    // The view state is fetched before the repositories, since Java evaluates arguments left to
    // right. A null coordinator from the module becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsTimelineCoordinator> create(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new TodoSectionsTimelineModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }

}
