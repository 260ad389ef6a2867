/*
 * Builds the Repositories aggregate: get() collects a BoxStore, EntityMapper, Firebase,
 * IdGenerator, DecryptorProvider and EncryptionHelper from their providers and passes them to
 * RepositoryModule.repositoryProvider. EntityMapper and IdGenerator have their own factories in
 * this package. The BoxStore given here and the one given to the mapper are the same instance only
 * if both are wired to a shared, scoped provider. Every get() reruns all six providers and the
 * module method, and a null Repositories triggers a NullPointerException with the @Provides
 * message.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.appcore.business.encryption.DecryptorProvider;
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper;
import org.welvitra.diary.appcore.data.IdGenerator;
import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.mapper.EntityMapper;
import org.welvitra.diary.appcore.data.repository.Repositories;

/** Factory for {@link Repositories} instances. */
public final class RepositoryModule_RepositoryProviderFactory implements Factory<Repositories> {
  private final RepositoryModule module;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<EntityMapper> entityMapperProvider;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<IdGenerator> idGeneratorProvider;

  private final Provider<DecryptorProvider> decryptorProvider;

  private final Provider<EncryptionHelper> encryptionHelperProvider;

  public RepositoryModule_RepositoryProviderFactory(
      RepositoryModule module,
      Provider<BoxStore> boxStoreProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<Firebase> firebaseProvider,
      Provider<IdGenerator> idGeneratorProvider,
      Provider<DecryptorProvider> decryptorProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    // Checked only with assertions enabled, so a missing provider may otherwise go unnoticed until
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert boxStoreProvider != null;
    this.boxStoreProvider = boxStoreProvider;
    assert entityMapperProvider != null;
    this.entityMapperProvider = entityMapperProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert idGeneratorProvider != null;
    this.idGeneratorProvider = idGeneratorProvider;
    assert decryptorProvider != null;
    this.decryptorProvider = decryptorProvider;
    assert encryptionHelperProvider != null;
    this.encryptionHelperProvider = encryptionHelperProvider;
  }

  @Override
  public Repositories get() {
    // Arguments are evaluated left to right, so boxStoreProvider runs first and
    // encryptionHelperProvider last. An exception from any provider skips the remaining ones and
    // the module call.
    return Preconditions.checkNotNull(
        module.repositoryProvider(
            boxStoreProvider.get(),
            entityMapperProvider.get(),
            firebaseProvider.get(),
            idGeneratorProvider.get(),
            decryptorProvider.get(),
            encryptionHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repositories> create(
      RepositoryModule module,
      Provider<BoxStore> boxStoreProvider,
      Provider<EntityMapper> entityMapperProvider,
      Provider<Firebase> firebaseProvider,
      Provider<IdGenerator> idGeneratorProvider,
      Provider<DecryptorProvider> decryptorProvider,
      Provider<EncryptionHelper> encryptionHelperProvider) {
    return new RepositoryModule_RepositoryProviderFactory(
        module,
        boxStoreProvider,
        entityMapperProvider,
        firebaseProvider,
        idGeneratorProvider,
        decryptorProvider,
        encryptionHelperProvider);
  }
}
