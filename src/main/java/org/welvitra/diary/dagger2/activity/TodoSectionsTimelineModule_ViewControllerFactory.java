package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController;

public final class TodoSectionsTimelineModule_ViewControllerFactory
    implements Factory<TodoSectionsTimelineViewController> {
  private final TodoSectionsTimelineModule module;

  private final Provider<TodoSectionsTimelineViewState> viewStateProvider;

  private final Provider<TodoSectionsTimelineCoordinator> coordinatorProvider;

  public TodoSectionsTimelineModule_ViewControllerFactory(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<TodoSectionsTimelineCoordinator> coordinatorProvider) {
    // Plain assert checks run only when assertions are enabled. Without them, a null argument is
    // stored and fails later with a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public TodoSectionsTimelineViewController get() {
    // The view state provider is queried before the coordinator provider, following the module
    // method's parameter order. A null result from the module throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsTimelineViewController> create(
      TodoSectionsTimelineModule module,
      Provider<TodoSectionsTimelineViewState> viewStateProvider,
      Provider<TodoSectionsTimelineCoordinator> coordinatorProvider) {
    return new TodoSectionsTimelineModule_ViewControllerFactory(
        module, viewStateProvider, coordinatorProvider);
  }
}
