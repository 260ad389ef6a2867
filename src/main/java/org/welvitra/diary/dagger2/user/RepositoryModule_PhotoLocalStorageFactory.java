/*
 * Returns the PhotoLocalStorage made by RepositoryModule.photoLocalStorage, which takes no
 * dependencies, so this factory holds only the module.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.component.photo.PhotoLocalStorage;

/**
 * Factory for {@link PhotoLocalStorage} instances.
 */
public final class RepositoryModule_PhotoLocalStorageFactory implements Factory<PhotoLocalStorage> {
  private final RepositoryModule module;

  public RepositoryModule_PhotoLocalStorageFactory(RepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoLocalStorage get() {
    // Each get() calls the module again, and a null return becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.photoLocalStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoLocalStorage> create(RepositoryModule module) {
    return new RepositoryModule_PhotoLocalStorageFactory(module);
  }
}
