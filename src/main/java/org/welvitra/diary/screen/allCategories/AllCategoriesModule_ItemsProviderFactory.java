/*
 * Returns the categories adapter items provider, calling module.itemsProvider() afresh on each
 * get() and throwing NullPointerException if it yields null.
 */
package org.welvitra.diary.screen.allCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.models.Category;

public final class AllCategoriesModule_ItemsProviderFactory
    implements Factory<SimpleAdapterItemsProvider<Category>> {
  private final AllCategoriesModule module;

  public AllCategoriesModule_ItemsProviderFactory(AllCategoriesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SimpleAdapterItemsProvider<Category> get() {
    // The component wraps this in DoubleCheck, so the screen's view controller and the list view
    // controller share one items provider.
    return Preconditions.checkNotNull(
        module.itemsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SimpleAdapterItemsProvider<Category>> create(AllCategoriesModule module) {
    return new AllCategoriesModule_ItemsProviderFactory(module);
  }
}
