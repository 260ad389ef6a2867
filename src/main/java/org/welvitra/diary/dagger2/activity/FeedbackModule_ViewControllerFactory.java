/*
 * Builds a FeedbackViewController from a coordinator and a view state, both pulled from providers
 * on each get() call and passed coordinator first to the module's viewController method. Java
 * evaluates arguments left to right, so the coordinator provider is asked before the view-state
 * provider.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackCoordinator;
import org.welvitra.diary.appcore.presentation.feature.feedback.FeedbackViewState;
import org.welvitra.diary.feature.feedback.FeedbackViewController;

public final class FeedbackModule_ViewControllerFactory implements Factory<FeedbackViewController> {
  private final FeedbackModule module;

  private final Provider<FeedbackCoordinator> coordinatorProvider;

  private final Provider<FeedbackViewState> viewStateProvider;

  public FeedbackModule_ViewControllerFactory(
      FeedbackModule module,
      Provider<FeedbackCoordinator> coordinatorProvider,
      Provider<FeedbackViewState> viewStateProvider) {
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public FeedbackViewController get() {
    // A null from the module is turned into a NullPointerException carrying this message rather
    // than returned.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackViewController> create(
      FeedbackModule module,
      Provider<FeedbackCoordinator> coordinatorProvider,
      Provider<FeedbackViewState> viewStateProvider) {
    return new FeedbackModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
