/*
 * Exposes the module's no-argument realmEntryRepository method as a Factory, calling it on each
 * get() with the module as the only stored state.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.data.repository.entry.EntryRealmRepositoryImpl;

public final class RepositoryModule_RealmEntryRepositoryFactory
    implements Factory<EntryRealmRepositoryImpl> {
  private final RepositoryModule module;

  public RepositoryModule_RealmEntryRepositoryFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EntryRealmRepositoryImpl get() {
    // A null EntryRealmRepositoryImpl from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        module.realmEntryRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntryRealmRepositoryImpl> create(RepositoryModule module) {
    return new RepositoryModule_RealmEntryRepositoryFactory(module);
  }
}
