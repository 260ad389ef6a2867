/*
 * Presents the module's viewState method as a Factory that needs no other bindings, calling it
 * again on every get() and throwing a NullPointerException with the given message if it returns
 * null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;

public final class TodoSectionsTimelineModule_ViewStateFactory implements Factory<TodoSectionsTimelineViewState> {
  private final TodoSectionsTimelineModule module;

  public TodoSectionsTimelineModule_ViewStateFactory(TodoSectionsTimelineModule module) {
    this.module = module;
  }

  @Override
  public TodoSectionsTimelineViewState get() {
    // No instance is kept between calls.
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsTimelineViewState> create(TodoSectionsTimelineModule module) {
    return new TodoSectionsTimelineModule_ViewStateFactory(module);
  }
}
