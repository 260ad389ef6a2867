/*
 * Exposes the module's no-argument realmRepositoryHelper method as a Factory. Unlike the Firebase
 * helper factory, it takes no providers, and each get() calls the method again.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.data.repository.helper.RealmRepositoryHelper;

public final class RepositoryModule_RealmRepositoryHelperFactory
    implements Factory<RealmRepositoryHelper> {
  private final RepositoryModule module;

  public RepositoryModule_RealmRepositoryHelperFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RealmRepositoryHelper get() {
    // Returns the module's result unchanged, throwing a NullPointerException if it is null.
    return Preconditions.checkNotNull(
        module.realmRepositoryHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmRepositoryHelper> create(RepositoryModule module) {
    return new RepositoryModule_RealmRepositoryHelperFactory(module);
  }
}
