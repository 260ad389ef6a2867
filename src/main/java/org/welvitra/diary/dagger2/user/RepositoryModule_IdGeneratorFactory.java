/*
 * Provides an IdGenerator by passing the Firebase instance from firebaseProvider to
 * RepositoryModule.idGenerator each time get() is called, with no caching here. A null generator
 * is refused with a NullPointerException carrying the @Provides message.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.IdGenerator;
import org.welvitra.diary.appcore.data.firebase.Firebase;

/** Factory for {@link IdGenerator} instances. */
public final class RepositoryModule_IdGeneratorFactory implements Factory<IdGenerator> {
  private final RepositoryModule module;

  private final Provider<Firebase> firebaseProvider;

  public RepositoryModule_IdGeneratorFactory(
      RepositoryModule module, Provider<Firebase> firebaseProvider) {
    // Checked only when assertions are enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
  }

  @Override
  public IdGenerator get() {
    return Preconditions.checkNotNull(
        module.idGenerator(firebaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdGenerator> create(
      RepositoryModule module, Provider<Firebase> firebaseProvider) {
    return new RepositoryModule_IdGeneratorFactory(module, firebaseProvider);
  }
}
