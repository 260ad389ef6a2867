package org.welvitra.diary.feature.todosOfRange;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeViewState;

public final class TodosOfRangeViewController_MembersInjector
    implements MembersInjector<TodosOfRangeViewController> {
  private final Provider<TodosOfRangeCoordinator> coordinatorProvider;

  private final Provider<TodosOfRangeViewState> viewStateProvider;

  public TodosOfRangeViewController_MembersInjector(
      Provider<TodosOfRangeCoordinator> coordinatorProvider,
      Provider<TodosOfRangeViewState> viewStateProvider) {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<TodosOfRangeViewController> create(
      Provider<TodosOfRangeCoordinator> coordinatorProvider,
      Provider<TodosOfRangeViewState> viewStateProvider) {
    return new TodosOfRangeViewController_MembersInjector(coordinatorProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(TodosOfRangeViewController instance) {
    // A null controller fails fast here, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set before the view state; with the injector's memoized providers, both
    // hold the same instances that getCoordinator returns.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, coordinatorProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
  }
}
