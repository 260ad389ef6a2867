package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.todoSectionsTimeline.TodoSectionsTimelineViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;

public final class TodoSectionsTimelineModule_ViewControllerFactory implements Factory<TodoSectionsTimelineViewController> {
  private final TodoSectionsTimelineModule module;

  private final Provider<TodoSectionsTimelineViewState> viewStateProvider;

  private final Provider<TodoSectionsTimelineCoordinator> coordinatorProvider;

  public TodoSectionsTimelineModule_ViewControllerFactory(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<TodoSectionsTimelineCoordinator> coordinatorProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TodoSectionsTimelineViewController get() {
    // The view state is passed first and the coordinator second, the order this module's
    // viewController expects, and a null result becomes a NullPointerException.
    return Preconditions.checkNotNull(module.viewController(viewStateProvider.get(), coordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsTimelineViewController> create(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<TodoSectionsTimelineCoordinator> coordinatorProvider) {
    return new TodoSectionsTimelineModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
