/*
 * Returns the screen's view state from module.viewState(), throwing NullPointerException on null;
 * the component caches it, so the coordinator and the view controller receive the same instance.
 */
package org.welvitra.diary.screen.allCategories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllCategoriesModule_ViewStateFactory implements Factory<AllCategoriesViewState> {
  private final AllCategoriesModule module;

  public AllCategoriesModule_ViewStateFactory(AllCategoriesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllCategoriesViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllCategoriesViewState> create(AllCategoriesModule module) {
    return new AllCategoriesModule_ViewStateFactory(module);
  }
}
