package org.welvitra.diary.screen.frontPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.feature.todoSectionsList.TodoSectionsListCoordinator;
import org.welvitra.diary.feature.todoSectionsList.TodoSectionsListViewController;
import org.welvitra.diary.feature.todoSectionsList.TodoSectionsListViewState;

public final class FrontPageModule_TaskOccurrenceListViewControllerFactory
    implements Factory<TodoSectionsListViewController> {
  private final FrontPageModule module;

  private final Provider<TodoSectionsListCoordinator> coordinatorProvider;

  private final Provider<TodoSectionsListViewState> viewStateProvider;

  /**
   * The asserts only check arguments when assertions are enabled; create() is the usual entry
   * point and forwards here unchanged.
   */
  public FrontPageModule_TaskOccurrenceListViewControllerFactory(
      FrontPageModule module,
      Provider<TodoSectionsListCoordinator> coordinatorProvider,
      Provider<TodoSectionsListViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public TodoSectionsListViewController get() {
    // Both providers are read on every call, coordinator first and then view state; a null result
    // throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.taskOccurrenceListViewController(
            coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsListViewController> create(
      FrontPageModule module,
      Provider<TodoSectionsListCoordinator> coordinatorProvider,
      Provider<TodoSectionsListViewState> viewStateProvider) {
    return new FrontPageModule_TaskOccurrenceListViewControllerFactory(
        module, coordinatorProvider, viewStateProvider);
  }
}
