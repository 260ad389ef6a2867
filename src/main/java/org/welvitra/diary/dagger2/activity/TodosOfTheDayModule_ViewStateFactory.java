/*
 * Hands out the to-dos-of-the-day view state by calling the module's viewState method on each
 * get().
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState;

public final class TodosOfTheDayModule_ViewStateFactory implements Factory<TodosOfTheDayViewState> {
  private final TodosOfTheDayModule module;

  public TodosOfTheDayModule_ViewStateFactory(TodosOfTheDayModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TodosOfTheDayViewState get() {
    // No instance is kept here, and a null from viewState() throws NullPointerException at once.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the module must be non-null.
   */
  public static Factory<TodosOfTheDayViewState> create(TodosOfTheDayModule module) {
    return new TodosOfTheDayModule_ViewStateFactory(module);
  }
}
