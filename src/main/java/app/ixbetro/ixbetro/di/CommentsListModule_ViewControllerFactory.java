/*
 * Builds a CommentsListViewController on each get() by calling the module's viewController with a
 * coordinator and a view state, each pulled from its own provider. The coordinator comes first and
 * the view state second in the constructor, in create and in the module call, so the providers
 * must be passed in that order.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.commentsList.CommentsListViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;

public final class CommentsListModule_ViewControllerFactory
    implements Factory<CommentsListViewController> {
  private final CommentsListModule module;

  private final Provider<CommentsListCoordinator> coordinatorProvider;

  private final Provider<CommentsListViewState> viewStateProvider;

  public CommentsListModule_ViewControllerFactory(
      CommentsListModule module,
      Provider<CommentsListCoordinator> coordinatorProvider,
      Provider<CommentsListViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public CommentsListViewController get() {
    // The coordinator provider is asked before the view state provider, because Java evaluates
    // arguments left to right. A null result from the module method throws a NullPointerException
    // with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsListViewController> create(
      CommentsListModule module,
      Provider<CommentsListCoordinator> coordinatorProvider,
      Provider<CommentsListViewState> viewStateProvider) {
    return new CommentsListModule_ViewControllerFactory(
        module, coordinatorProvider, viewStateProvider);
  }
}
