package org.welvitra.diary.screen.frontPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.todoSectionsList.TodoSectionsListViewState;

public final class FrontPageModule_TaskOccurrencesListViewStateFactory
    implements Factory<TodoSectionsListViewState> {
  private final FrontPageModule module;

  public FrontPageModule_TaskOccurrencesListViewStateFactory(FrontPageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TodoSectionsListViewState get() {
    return Preconditions.checkNotNull(
        module.taskOccurrencesListViewState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wrap the result in a caching provider when a single shared view state is wanted.
   */
  public static Factory<TodoSectionsListViewState> create(FrontPageModule module) {
    return new FrontPageModule_TaskOccurrencesListViewStateFactory(module);
  }
}
