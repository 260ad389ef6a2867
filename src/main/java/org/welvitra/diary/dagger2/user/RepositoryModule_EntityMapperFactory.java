/*
 * Builds the EntityMapper from a BoxStore and an EncryptorProvider: get() pulls each from its
 * provider, the BoxStore first, and passes both to RepositoryModule.entityMapper. Every get()
 * repeats the provider lookups and the module call. A null mapper triggers a NullPointerException
 * rather than being injected.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import org.welvitra.diary.appcore.business.encryption.EncryptorProvider;
import org.welvitra.diary.appcore.data.mapper.EntityMapper;

/** Factory for {@link EntityMapper} instances. */
public final class RepositoryModule_EntityMapperFactory implements Factory<EntityMapper> {
  private final RepositoryModule module;

  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<EncryptorProvider> encryptorProvider;

  public RepositoryModule_EntityMapperFactory(
      RepositoryModule module,
      Provider<BoxStore> boxStoreProvider,
      Provider<EncryptorProvider> encryptorProvider) {
    // These are no-ops unless Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert boxStoreProvider != null;
    this.boxStoreProvider = boxStoreProvider;
    assert encryptorProvider != null;
    this.encryptorProvider = encryptorProvider;
  }

  @Override
  public EntityMapper get() {
    // If either provider throws, entityMapper is never called and the exception propagates to the
    // injection site.
    return Preconditions.checkNotNull(
        module.entityMapper(boxStoreProvider.get(), encryptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntityMapper> create(
      RepositoryModule module,
      Provider<BoxStore> boxStoreProvider,
      Provider<EncryptorProvider> encryptorProvider) {
    return new RepositoryModule_EntityMapperFactory(module, boxStoreProvider, encryptorProvider);
  }
}
