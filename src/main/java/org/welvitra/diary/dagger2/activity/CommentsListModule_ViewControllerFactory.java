/*
 * Builds a CommentsListViewController by fetching a coordinator and a view state from their
 * providers and passing both, coordinator first, to the module's viewController method. Every
 * get() call asks both providers again and reruns the module method. Whether the controller and
 * the coordinator see one view state object depends on what the view-state provider returns on
 * repeated calls.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;
import org.welvitra.diary.feature.commentsList.CommentsListViewController;

public final class CommentsListModule_ViewControllerFactory implements Factory<CommentsListViewController> {
  private final CommentsListModule module;

  private final Provider<CommentsListCoordinator> coordinatorProvider;

  private final Provider<CommentsListViewState> viewStateProvider;

  public CommentsListModule_ViewControllerFactory(
      CommentsListModule module,
      Provider<CommentsListCoordinator> coordinatorProvider,
      Provider<CommentsListViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public CommentsListViewController get() {
    // Java evaluates arguments left to right, so the coordinator provider is queried before the
    // view-state provider. A null result from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsListViewController> create(
      CommentsListModule module,
      Provider<CommentsListCoordinator> coordinatorProvider,
      Provider<CommentsListViewState> viewStateProvider) {
    return new CommentsListModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
