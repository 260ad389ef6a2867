/*
 * Wraps the module's viewState method as a Factory and rejects a null result with
 * NullPointerException. Each get() calls the module again, so any sharing of one view state comes
 * from the DoubleCheck wrapper the injector adds.
 */
package org.welvitra.diary.feature.todosOfRange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeViewState;

public final class TodosOfRangeModule_ViewStateFactory
    implements Factory<TodosOfRangeViewState> {
  private final TodosOfRangeModule module;

  public TodosOfRangeModule_ViewStateFactory(TodosOfRangeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TodosOfRangeViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodosOfRangeViewState> create(TodosOfRangeModule module) {
    return new TodosOfRangeModule_ViewStateFactory(module);
  }
}
