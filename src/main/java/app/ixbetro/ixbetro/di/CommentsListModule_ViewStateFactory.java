/*
 * Supplies a CommentsListViewState on each get() by calling the module's viewState method, which
 * needs no other dependencies, and rejecting a null result with a NullPointerException.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;

public final class CommentsListModule_ViewStateFactory implements Factory<CommentsListViewState> {
  private final CommentsListModule module;

  public CommentsListModule_ViewStateFactory(CommentsListModule module) {
    this.module = module;
  }

  @Override
  public CommentsListViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is created until get is called.
   */
  public static Factory<CommentsListViewState> create(CommentsListModule module) {
    return new CommentsListModule_ViewStateFactory(module);
  }
}
