/*
 * Wraps the module's no-argument firebaseMapper method as a Factory, so each get() call invokes
 * that method again with no state kept besides the module.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapperInterface;

public final class RepositoryModule_FirebaseMapperFactory
    implements Factory<FirebaseUpdateMapperInterface> {
  private final RepositoryModule module;

  public RepositoryModule_FirebaseMapperFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseUpdateMapperInterface get() {
    // Throws a NullPointerException with the message below when firebaseMapper returns null.
    return Preconditions.checkNotNull(
        module.firebaseMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseUpdateMapperInterface> create(RepositoryModule module) {
    return new RepositoryModule_FirebaseMapperFactory(module);
  }
}
