/*
 * Supplies a PlaceRepository by calling the module's placeRepo method with a RepositoryHelper from
 * the stored provider. Only the module and that provider are kept, so every get() call repeats the
 * provider lookup and the module call.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;

public final class RepositoryModule_PlaceRepoFactory implements Factory<PlaceRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> helperProvider;

  public RepositoryModule_PlaceRepoFactory(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    // Assert statements; they check nothing unless the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public PlaceRepository get() {
    // A null from placeRepo is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.placeRepo(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceRepository> create(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    return new RepositoryModule_PlaceRepoFactory(module, helperProvider);
  }
}
