/*
 * Supplies a CommentsListViewState by calling the module's viewState method, which takes no
 * arguments, on every get() call.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListViewState;

public final class CommentsListModule_ViewStateFactory implements Factory<CommentsListViewState> {
  private final CommentsListModule module;

  public CommentsListModule_ViewStateFactory(CommentsListModule module) {
    // The assert only fires when assertions are enabled. Otherwise a null module is stored and
    // fails later with NullPointerException inside get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentsListViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsListViewState> create(CommentsListModule module) {
    return new CommentsListModule_ViewStateFactory(module);
  }
}
