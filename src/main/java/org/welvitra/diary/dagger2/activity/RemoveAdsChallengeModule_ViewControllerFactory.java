/*
 * Builds a RemoveAdsChallengeViewController by resolving a coordinator and a view state and
 * passing both to RemoveAdsChallengeModule.viewController. Each get call repeats both provider
 * lookups and the module call, so the factory holds no instance. create assembles the factory from
 * the module and the two providers in constructor order.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState;
import org.welvitra.diary.feature.removeAdsChallenge.RemoveAdsChallengeViewController;

public final class RemoveAdsChallengeModule_ViewControllerFactory
    implements Factory<RemoveAdsChallengeViewController> {
  private final RemoveAdsChallengeModule module;

  private final Provider<RemoveAdsChallengeCoordinator> coordinatorProvider;

  private final Provider<RemoveAdsChallengeViewState> viewStateProvider;

  public RemoveAdsChallengeModule_ViewControllerFactory(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeCoordinator> coordinatorProvider,
      Provider<RemoveAdsChallengeViewState> viewStateProvider) {
    // These null checks take effect only with assertions enabled; otherwise a null fails later,
    // inside get.
    assert module != null;
    this.module = module;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public RemoveAdsChallengeViewController get() {
    // Evaluation is left to right, so the coordinator provider runs before the view state
    // provider. checkNotNull rejects a null view controller from the module with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveAdsChallengeViewController> create(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeCoordinator> coordinatorProvider,
      Provider<RemoveAdsChallengeViewState> viewStateProvider) {
    return new RemoveAdsChallengeModule_ViewControllerFactory(
        module, coordinatorProvider, viewStateProvider);
  }

}
