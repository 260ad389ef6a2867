/*
 * Assembles the Sync component from nine dependencies: repositories, photo storage, Firebase,
 * connectivity, preference editor, user DAO, entity mapper, ObjectBox BoxStore and decryptor
 * provider. get() asks each provider for a value in that order, forwards them positionally to
 * UserModule.sync() and rejects a null result. Firebase, Connectivity and DecryptorProvider are
 * the types the sibling factories produce, so when those are wired in, one get() here also runs
 * their module methods.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.appcore.business.encryption.DecryptorProvider;
import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.sync.Sync;
import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.mapper.EntityMapper;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.data.userInfo.UserDAO;

public final class UserModule_SyncFactory implements Factory<Sync> {
  private final UserModule module;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<BoxStore> boxStoreProvider;

  /**
   * It holds a Provider of DecryptorProvider, and its get() supplies the ninth and last argument
   * to sync().
   */
  private final Provider<DecryptorProvider> decryptorProvider;

  /**
   * The parameter order matches the field order and the argument order in get(). Because every
   * provider type is distinct, a misplaced provider fails to compile rather than silently swapping
   * values.
   */
  public UserModule_SyncFactory(UserModule module, Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider, Provider<Firebase> firebaseProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<UserDAO> userDAOProvider,
      Provider<EntityMapper> entityMapperProvider, Provider<BoxStore> boxStoreProvider,
      Provider<DecryptorProvider> decryptorProvider) {
    // These asserts guard only when assertions are enabled; otherwise a null provider is kept and
    // causes a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert userDAOProvider != null;
    this.userDAOProvider = userDAOProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert boxStoreProvider != null;
    this.boxStoreProvider = boxStoreProvider;
    assert decryptorProvider != null;
    this.decryptorProvider = decryptorProvider;
  }

  @Override
  public Sync get() {
    // Java evaluates the nine get() calls left to right, from repositoriesProvider to
    // decryptorProvider, and stops at the first one that throws. A null Sync from the module makes
    // checkNotNull throw NullPointerException with the message given.
    return Preconditions.checkNotNull(module.sync(repositoriesProvider.get(), photoStorageProvider.get(), firebaseProvider.get(), connectivityProvider.get(), preferenceEditorProvider.get(), userDAOProvider.get(), entityMapperProvider.get(), boxStoreProvider.get(), decryptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Sync> create(UserModule module,
      Provider<Repositories> repositoriesProvider, Provider<PhotoStorage> photoStorageProvider,
      Provider<Firebase> firebaseProvider, Provider<Connectivity> connectivityProvider,
      Provider<PreferenceEditor> preferenceEditorProvider, Provider<UserDAO> userDAOProvider,
      Provider<EntityMapper> entityMapperProvider, Provider<BoxStore> boxStoreProvider,
      Provider<DecryptorProvider> decryptorProvider) {
    return new UserModule_SyncFactory(module, repositoriesProvider, photoStorageProvider, firebaseProvider, connectivityProvider, preferenceEditorProvider, userDAOProvider, entityMapperProvider, boxStoreProvider, decryptorProvider);
  }
}
