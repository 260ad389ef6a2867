/*
 * Offers the module's viewState method as a Factory without dependencies, calling it on every
 * get() and turning a null result into a NullPointerException.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState;

public final class TodosOfTheDayModule_ViewStateFactory implements Factory<TodosOfTheDayViewState> {
  private final TodosOfTheDayModule module;

  public TodosOfTheDayModule_ViewStateFactory(TodosOfTheDayModule module) {
    this.module = module;
  }

  @Override
  public TodosOfTheDayViewState get() {
    // No instance is stored here, so the module decides whether repeated calls share one view
    // state.
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodosOfTheDayViewState> create(TodosOfTheDayModule module) {
    return new TodosOfTheDayModule_ViewStateFactory(module);
  }
}
