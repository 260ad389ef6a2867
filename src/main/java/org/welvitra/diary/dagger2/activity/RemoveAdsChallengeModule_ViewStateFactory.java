/*
 * Supplies a RemoveAdsChallengeViewState by calling RemoveAdsChallengeModule.viewState on each
 * get, with no caching, and rejects a null result.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState;

public final class RemoveAdsChallengeModule_ViewStateFactory
    implements Factory<RemoveAdsChallengeViewState> {
  private final RemoveAdsChallengeModule module;

  public RemoveAdsChallengeModule_ViewStateFactory(RemoveAdsChallengeModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public RemoveAdsChallengeViewState get() {
    // checkNotNull turns a null view state into a NullPointerException with this message, so
    // callers never see null.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveAdsChallengeViewState> create(RemoveAdsChallengeModule module) {
    return new RemoveAdsChallengeModule_ViewStateFactory(module);
  }

}
