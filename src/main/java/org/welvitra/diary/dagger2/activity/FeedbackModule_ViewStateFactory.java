/*
 * Supplies a FeedbackViewState by calling the module's argument-free viewState method each time
 * get() is called. The factory holds only the module reference.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackViewState;

public final class FeedbackModule_ViewStateFactory implements Factory<FeedbackViewState> {
  private final FeedbackModule module;

  public FeedbackModule_ViewStateFactory(FeedbackModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackViewState get() {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackViewState> create(FeedbackModule module) {
    return new FeedbackModule_ViewStateFactory(module);
  }
}
