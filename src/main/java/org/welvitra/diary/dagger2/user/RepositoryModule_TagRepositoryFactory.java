/*
 * Supplies a TagRepository by calling the module's tagRepository method with a RepositoryHelper
 * taken from the stored provider. The factory holds only the module and that provider, so every
 * get() call repeats both steps and returns whatever the module yields.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.entriesContainer.tag.TagRepository;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;

public final class RepositoryModule_TagRepositoryFactory implements Factory<TagRepository> {
  private final RepositoryModule module;

  private final Provider<RepositoryHelper> helperProvider;

  public RepositoryModule_TagRepositoryFactory(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public TagRepository get() {
    // The module's result passes through checkNotNull, which throws a NullPointerException with
    // the message below on null.
    return Preconditions.checkNotNull(
        module.tagRepository(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TagRepository> create(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    return new RepositoryModule_TagRepositoryFactory(module, helperProvider);
  }
}
