/*
 * Supplies a CommentsListCoordinator on demand by pulling a view state from its provider and
 * handing it to the module's coordinator method. The module and the provider are captured at
 * construction and reused for every request. Nothing is cached here, so each get() call runs the
 * module method again.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;

public final class CommentsListModule_CoordinatorFactory implements Factory<CommentsListCoordinator> {
  private final CommentsListModule module;

  private final Provider<CommentsListViewState> viewStateProvider;

  public CommentsListModule_CoordinatorFactory(
      CommentsListModule module, Provider<CommentsListViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public CommentsListCoordinator get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.coordinator(viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsListCoordinator> create(
      CommentsListModule module, Provider<CommentsListViewState> viewStateProvider) {
    return new CommentsListModule_CoordinatorFactory(module, viewStateProvider);
  }
}
