/*
 * Builds a CommentsListCoordinator on each get() by taking a CommentsListViewState from the stored
 * provider and passing it to the module's coordinator method. The constructor and create only
 * store the module and the provider.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;

public final class CommentsListModule_CoordinatorFactory
    implements Factory<CommentsListCoordinator> {
  private final CommentsListModule module;

  private final Provider<CommentsListViewState> viewStateProvider;

  public CommentsListModule_CoordinatorFactory(
      CommentsListModule module, Provider<CommentsListViewState> viewStateProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public CommentsListCoordinator get() {
    // A null from module.coordinator is turned into a NullPointerException with this message
    // rather than returned, since the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsListCoordinator> create(
      CommentsListModule module, Provider<CommentsListViewState> viewStateProvider) {
    return new CommentsListModule_CoordinatorFactory(module, viewStateProvider);
  }
}
