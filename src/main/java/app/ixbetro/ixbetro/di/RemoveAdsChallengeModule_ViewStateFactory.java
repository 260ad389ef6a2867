/*
 * Wraps the module's viewState method as a Factory with no dependencies and rejects a null result
 * with a NullPointerException that carries the message shown.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState;

public final class RemoveAdsChallengeModule_ViewStateFactory implements Factory<RemoveAdsChallengeViewState> {
  private final RemoveAdsChallengeModule module;

  public RemoveAdsChallengeModule_ViewStateFactory(RemoveAdsChallengeModule module) {
    this.module = module;
  }

  @Override
  public RemoveAdsChallengeViewState get() {
    // Calls the module again on every get(), so this class keeps no instance of its own.
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveAdsChallengeViewState> create(RemoveAdsChallengeModule module) {
    return new RemoveAdsChallengeModule_ViewStateFactory(module);
  }
}
