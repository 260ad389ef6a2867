package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.todosOfTheDay.TodosOfTheDayViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState;

public final class TodosOfTheDayModule_ViewControllerFactory implements Factory<TodosOfTheDayViewController> {
  private final TodosOfTheDayModule module;

  private final Provider<TodosOfTheDayCoordinator> coordinatorProvider;

  private final Provider<TodosOfTheDayViewState> viewStateProvider;

  public TodosOfTheDayModule_ViewControllerFactory(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayCoordinator> coordinatorProvider,
      Provider<TodosOfTheDayViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public TodosOfTheDayViewController get() {
    // The coordinator is fetched first, then the view state, and nothing is cached.
    return Preconditions.checkNotNull(module.viewController(coordinatorProvider.get(), viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodosOfTheDayViewController> create(
      TodosOfTheDayModule module,
      Provider<TodosOfTheDayCoordinator> coordinatorProvider,
      Provider<TodosOfTheDayViewState> viewStateProvider) {
    return new TodosOfTheDayModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
