/*
 * Produces a FirebaseRepositoryHelper by fetching a Firebase instance and an update mapper from
 * their providers and passing both to the module's firebaseRepositoryHelper method. The factory
 * stores only the module and the two providers, so each get() call repeats both lookups and the
 * module call.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.Firebase;
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapperInterface;
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper;

public final class RepositoryModule_FirebaseRepositoryHelperFactory
    implements Factory<FirebaseRepositoryHelper> {
  private final RepositoryModule module;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<FirebaseUpdateMapperInterface> mapperProvider;

  public RepositoryModule_FirebaseRepositoryHelperFactory(
      RepositoryModule module,
      Provider<Firebase> firebaseProvider,
      Provider<FirebaseUpdateMapperInterface> mapperProvider) {
    // Assertions only; with them disabled, a null provider is kept and fails at get().
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FirebaseRepositoryHelper get() {
    // The Firebase provider is asked first, then the mapper, following argument order. A null
    // helper from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.firebaseRepositoryHelper(firebaseProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseRepositoryHelper> create(
      RepositoryModule module,
      Provider<Firebase> firebaseProvider,
      Provider<FirebaseUpdateMapperInterface> mapperProvider) {
    return new RepositoryModule_FirebaseRepositoryHelperFactory(
        module, firebaseProvider, mapperProvider);
  }
}
