/*
 * Produces a RemoveAdsChallengeCoordinator from four dependencies: the challenge view state, a
 * UserDAO, the schedulers and a PreferenceEditor. get fetches each from its provider and passes
 * them to RemoveAdsChallengeModule.coordinator in that order. Nothing is cached, so every get
 * repeats all four provider calls and the module call. create is a static shortcut for the
 * constructor with the same argument order.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState;

public final class RemoveAdsChallengeModule_CoordinatorFactory
    implements Factory<RemoveAdsChallengeCoordinator> {
  private final RemoveAdsChallengeModule module;

  private final Provider<RemoveAdsChallengeViewState> viewStateProvider;

  /**
   * Provides the UserDAO the module receives as its second argument.
   */
  private final Provider<UserDAO> userDaoProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Provides the PreferenceEditor the module receives as its last argument.
   */
  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public RemoveAdsChallengeModule_CoordinatorFactory(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeViewState> viewStateProvider,
      Provider<UserDAO> userDaoProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // The asserts check all five arguments for null, but only when the JVM runs with assertions
    // enabled.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert userDaoProvider != null;
    this.userDaoProvider = userDaoProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  @Override
  public RemoveAdsChallengeCoordinator get() {
    // Providers are asked left to right: view state, user DAO, schedulers, preference editor. A
    // null coordinator from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            userDaoProvider.get(),
            schedulersProvider.get(),
            preferenceEditorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveAdsChallengeCoordinator> create(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeViewState> viewStateProvider,
      Provider<UserDAO> userDaoProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new RemoveAdsChallengeModule_CoordinatorFactory(
        module, viewStateProvider, userDaoProvider, schedulersProvider, preferenceEditorProvider);
  }

}
