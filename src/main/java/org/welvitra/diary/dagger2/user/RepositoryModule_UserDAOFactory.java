/*
 * Produces a UserDAO from a Firebase instance and a BoxStore, fetched in that order from their
 * providers on every get() and passed to RepositoryModule.userDAO. The constructor and create()
 * also take firebaseProvider before boxStoreProvider, matching the module's parameter order. A
 * null DAO is converted into a NullPointerException carrying the @Provides message.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;

/** Factory for {@link UserDAO} instances. */
public final class RepositoryModule_UserDAOFactory implements Factory<UserDAO> {
  private final RepositoryModule module;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<BoxStore> boxStoreProvider;

  public RepositoryModule_UserDAOFactory(
      RepositoryModule module,
      Provider<Firebase> firebaseProvider,
      Provider<BoxStore> boxStoreProvider) {
    // Effective only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert boxStoreProvider != null;
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public UserDAO get() {
    return Preconditions.checkNotNull(
        module.userDAO(firebaseProvider.get(), boxStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDAO> create(
      RepositoryModule module,
      Provider<Firebase> firebaseProvider,
      Provider<BoxStore> boxStoreProvider) {
    return new RepositoryModule_UserDAOFactory(module, firebaseProvider, boxStoreProvider);
  }
}
