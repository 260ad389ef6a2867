/*
 * Supplies a RemoveAdsChallengeViewController by passing the coordinator and the view state to the
 * module's viewController method, each pulled from its provider when get() runs, and throws a
 * NullPointerException if that method returns null. The coordinator factory also reads a
 * RemoveAdsChallengeViewState provider, so whether the controller and the coordinator share one
 * view state depends on that provider.
 */
package app.ixbetro.ixbetro.di;

import app.ixbetro.ixbetro.screen.removeAdsChallenge.RemoveAdsChallengeViewController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState;

public final class RemoveAdsChallengeModule_ViewControllerFactory implements Factory<RemoveAdsChallengeViewController> {
  private final RemoveAdsChallengeModule module;

  private final Provider<RemoveAdsChallengeCoordinator> coordinatorProvider;

  private final Provider<RemoveAdsChallengeViewState> viewStateProvider;

  public RemoveAdsChallengeModule_ViewControllerFactory(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeCoordinator> coordinatorProvider,
      Provider<RemoveAdsChallengeViewState> viewStateProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public RemoveAdsChallengeViewController get() {
    // The coordinator is fetched before the view state, and each get() does fresh lookups with no
    // caching here.
    return Preconditions.checkNotNull(module.viewController(coordinatorProvider.get(), viewStateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveAdsChallengeViewController> create(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeCoordinator> coordinatorProvider,
      Provider<RemoveAdsChallengeViewState> viewStateProvider) {
    return new RemoveAdsChallengeModule_ViewControllerFactory(module, coordinatorProvider, viewStateProvider);
  }
}
