/*
 * Supplies the CategoryViewState by calling CategoryModule.viewState on every get and throwing a
 * NullPointerException if that returns null. Keeping a single instance is left to the DoubleCheck
 * wrapper in DaggerCategoryComponent.
 */
package org.welvitra.diary.screen.entriesContainer.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryModule_ViewStateFactory implements Factory<CategoryViewState> {
  private final CategoryModule module;

  public CategoryModule_ViewStateFactory(CategoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CategoryViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryViewState> create(CategoryModule module) {
    return new CategoryModule_ViewStateFactory(module);
  }
}
