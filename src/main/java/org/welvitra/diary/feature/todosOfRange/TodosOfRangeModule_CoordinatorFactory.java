package org.welvitra.diary.feature.todosOfRange;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeViewState;

public final class TodosOfRangeModule_CoordinatorFactory
    implements Factory<TodosOfRangeCoordinator> {
  private final TodosOfRangeModule module;

  private final Provider<TodosOfRangeViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  public TodosOfRangeModule_CoordinatorFactory(
      TodosOfRangeModule module,
      Provider<TodosOfRangeViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only surfaces when get() is called.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public TodosOfRangeCoordinator get() {
    // viewStateProvider.get() is evaluated before repositoriesProvider.get(); a null result from
    // the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get(), repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TodosOfRangeCoordinator> create(
      TodosOfRangeModule module,
      Provider<TodosOfRangeViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider) {
    return new TodosOfRangeModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider);
  }
}
