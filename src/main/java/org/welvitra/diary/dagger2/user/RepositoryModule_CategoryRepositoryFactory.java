/*
 * Adapts RepositoryModule.categoryRepository to a Factory: get() asks the helper provider for a
 * RepositoryHelper, hands it to the module and rejects a null result with NullPointerException.
 * Without caching of its own, it builds a new repository per call unless wrapped, as
 * DaggerUserComponent does with DoubleCheck.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository;
import org.welvitra.diary.data.repository.helper.RepositoryHelper;

public final class RepositoryModule_CategoryRepositoryFactory
    implements Factory<CategoryRepository> {
  private final RepositoryModule module;
  private final Provider<RepositoryHelper> helperProvider;

  public RepositoryModule_CategoryRepositoryFactory(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  /**
   * helperProvider.get() runs before the module method; with the memoized helper from
   * DaggerUserComponent, every call reuses one RepositoryHelper.
   */
  @Override
  public CategoryRepository get() {
    return Preconditions.checkNotNull(
        module.categoryRepository(helperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryRepository> create(
      RepositoryModule module, Provider<RepositoryHelper> helperProvider) {
    return new RepositoryModule_CategoryRepositoryFactory(module, helperProvider);
  }
}
