/*
 * Builds a CategoriesListViewController through CategoriesListModule.viewController. It hands the
 * module a CategoryViewHolderProvider, the coordinator, the view state and an items provider over
 * Category models. No value is kept between calls: each get reads all four providers again and
 * invokes the module once.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider;
import org.welvitra.diary.feature.adapter.category.CategoryViewHolderProvider;
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewController;
import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewState;
import org.welvitra.diary.models.Category;

public final class CategoriesListModule_ViewControllerFactory
    implements Factory<CategoriesListViewController> {
  private final CategoriesListModule module;

  private final Provider<CategoryViewHolderProvider> viewHolderProvider;

  /**
   * Whether controllers share a coordinator is decided by how this provider was created, since get
   * reads it every time.
   */
  private final Provider<CategoriesListCoordinator> coordinatorProvider;

  private final Provider<CategoriesListViewState> viewStateProvider;

  /**
   * Supplies the adapter items source typed on Category.
   */
  private final Provider<SimpleAdapterItemsProvider<Category>> itemsProvider;

  /**
   * These null checks on the providers run only when assertions are enabled at runtime.
   */
  public CategoriesListModule_ViewControllerFactory(
      CategoriesListModule module,
      Provider<CategoryViewHolderProvider> viewHolderProvider,
      Provider<CategoriesListCoordinator> coordinatorProvider,
      Provider<CategoriesListViewState> viewStateProvider,
      Provider<SimpleAdapterItemsProvider<Category>> itemsProvider) {
    assert module != null;
    this.module = module;
    assert viewHolderProvider != null;
    this.viewHolderProvider = viewHolderProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert itemsProvider != null;
    this.itemsProvider = itemsProvider;
  }

  @Override
  public CategoriesListViewController get() {
    // Arguments follow the module signature, view holder first and items last. A null controller
    // is rejected with NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.viewController(
            viewHolderProvider.get(),
            coordinatorProvider.get(),
            viewStateProvider.get(),
            itemsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method with arguments identical to the constructor, returning the instance as
   * Factory.
   */
  public static Factory<CategoriesListViewController> create(
      CategoriesListModule module,
      Provider<CategoryViewHolderProvider> viewHolderProvider,
      Provider<CategoriesListCoordinator> coordinatorProvider,
      Provider<CategoriesListViewState> viewStateProvider,
      Provider<SimpleAdapterItemsProvider<Category>> itemsProvider) {
    return new CategoriesListModule_ViewControllerFactory(
        module, viewHolderProvider, coordinatorProvider, viewStateProvider, itemsProvider);
  }
}
