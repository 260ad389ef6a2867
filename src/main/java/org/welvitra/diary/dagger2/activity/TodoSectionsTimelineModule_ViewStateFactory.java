/*
 * Supplies the view state for the to-do sections timeline screen by passing every get() to the
 * module's viewState method, holding no other state.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState;

public final class TodoSectionsTimelineModule_ViewStateFactory
    implements Factory<TodoSectionsTimelineViewState> {
  private final TodoSectionsTimelineModule module;

  public TodoSectionsTimelineModule_ViewStateFactory(TodoSectionsTimelineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TodoSectionsTimelineViewState get() {
    // A null from viewState() is rejected with a NullPointerException instead of reaching whatever
    // injects it.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodoSectionsTimelineViewState> create(TodoSectionsTimelineModule module) {
    return new TodoSectionsTimelineModule_ViewStateFactory(module);
  }
}
