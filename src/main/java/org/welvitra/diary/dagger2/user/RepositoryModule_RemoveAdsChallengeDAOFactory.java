/*
 * Supplies an OldRemoveAdsChallengeDAO by passing the Firebase instance from firebaseProvider to
 * RepositoryModule.removeAdsChallengeDAO whenever get() runs. The result goes through
 * Preconditions.checkNotNull, so a null DAO throws a NullPointerException instead of reaching an
 * injection site; create() is an equivalent static constructor.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO;

/** Factory for {@link OldRemoveAdsChallengeDAO} instances. */
public final class RepositoryModule_RemoveAdsChallengeDAOFactory
    implements Factory<OldRemoveAdsChallengeDAO> {
  private final RepositoryModule module;

  private final Provider<Firebase> firebaseProvider;

  public RepositoryModule_RemoveAdsChallengeDAOFactory(
      RepositoryModule module, Provider<Firebase> firebaseProvider) {
    // This guard runs only when assertions are enabled; with assertions off, null is stored and
    // fails on first use.
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public OldRemoveAdsChallengeDAO get() {
    return Preconditions.checkNotNull(
        module.removeAdsChallengeDAO(firebaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OldRemoveAdsChallengeDAO> create(
      RepositoryModule module, Provider<Firebase> firebaseProvider) {
    return new RepositoryModule_RemoveAdsChallengeDAOFactory(module, firebaseProvider);
  }
}
