/*
 * Turns the module's photoRepository method into a Factory. Each get() fetches a RepositoryHelper
 * from the stored provider and hands it to that method. The same helper type backs this factory
 * and the person, place, progress, tag and task repository factories.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.helper.RepositoryHelper;
import org.welvitra.diary.data.repository.photo.PhotoRepository;

public final class RepositoryModule_PhotoRepositoryFactory
    implements Factory<PhotoRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> helperProvider;

  public RepositoryModule_PhotoRepositoryFactory(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public PhotoRepository get() {
    // No result is cached; each call yields whatever photoRepository returns, and a null return
    // throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.photoRepository(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoRepository> create(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    return new RepositoryModule_PhotoRepositoryFactory(module, helperProvider);
  }
}
