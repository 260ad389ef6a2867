/*
 * Builds a RemoveAdsChallengeCoordinator on demand by handing the module's coordinator method a
 * view state, a user data access object, schedulers and a preference editor, each fetched from its
 * own provider at the moment get() runs. The constructor only stores the module and the providers,
 * so nothing is resolved until get() is called. If the module method returns null, get() throws a
 * NullPointerException instead of returning it.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeCoordinator;
import org.welvitra.diary.appcore.presentation.feature.removeAdsChallenge.RemoveAdsChallengeViewState;

public final class RemoveAdsChallengeModule_CoordinatorFactory implements Factory<RemoveAdsChallengeCoordinator> {
  private final RemoveAdsChallengeModule module;

  private final Provider<RemoveAdsChallengeViewState> viewStateProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PreferenceEditor> preferenceProvider;

  public RemoveAdsChallengeModule_CoordinatorFactory(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeViewState> viewStateProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.userDAOProvider = userDAOProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public RemoveAdsChallengeCoordinator get() {
    // Providers are read left to right in this argument order, which must match the parameter
    // order of module.coordinator. Every call repeats all four lookups and the module call, so
    // this class itself caches nothing.
    return Preconditions.checkNotNull(module.coordinator(viewStateProvider.get(), userDAOProvider.get(), schedulersProvider.get(), preferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveAdsChallengeCoordinator> create(
      RemoveAdsChallengeModule module,
      Provider<RemoveAdsChallengeViewState> viewStateProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PreferenceEditor> preferenceProvider) {
    // Same as calling the constructor, with the result typed as the Factory interface.
    return new RemoveAdsChallengeModule_CoordinatorFactory(module, viewStateProvider, userDAOProvider, schedulersProvider, preferenceProvider);
  }
}
