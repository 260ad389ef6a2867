package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState;
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController;

public final class TodosOfTheDayModule_ViewControllerFactory
    implements Factory<TodosOfTheDayViewController> {
  private final TodosOfTheDayModule module;

  /**
   * Coordinator comes before view state here, the reverse of the timeline controller factory,
   * because the order must follow the module method's parameter list. Swapping the constructor
   * arguments would not compile, since the Provider types differ.
   */
  private final Provider<TodosOfTheDayCoordinator> coordinatorProvider;

  private final Provider<TodosOfTheDayViewState> viewStateProvider;

  public TodosOfTheDayModule_ViewControllerFactory(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayCoordinator> coordinatorProvider,
      Provider<TodosOfTheDayViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public TodosOfTheDayViewController get() {
    // A null controller from the module is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodosOfTheDayViewController> create(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayCoordinator> coordinatorProvider,
      Provider<TodosOfTheDayViewState> viewStateProvider) {
    return new TodosOfTheDayModule_ViewControllerFactory(
        module, coordinatorProvider, viewStateProvider);
  }
}
