/*
 * Returns the category view-holder provider, calling module.viewHolderProvider() on each get() and
 * throwing NullPointerException if it yields null.
 */
package org.welvitra.diary.screen.allCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.adapter.category.CategoryViewHolderProvider;

public final class AllCategoriesModule_ViewHolderProviderFactory
    implements Factory<CategoryViewHolderProvider> {
  private final AllCategoriesModule module;

  public AllCategoriesModule_ViewHolderProviderFactory(AllCategoriesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CategoryViewHolderProvider get() {
    // Within the component only the categories list view controller consumes this, through a
    // DoubleCheck cache.
    return Preconditions.checkNotNull(
        module.viewHolderProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryViewHolderProvider> create(AllCategoriesModule module) {
    return new AllCategoriesModule_ViewHolderProviderFactory(module);
  }
}
