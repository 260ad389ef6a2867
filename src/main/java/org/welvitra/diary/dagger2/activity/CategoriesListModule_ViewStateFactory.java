/*
 * Supplies CategoriesListViewState by calling CategoriesListModule.viewState with no arguments on
 * every get, and throws NullPointerException if the module returns null.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.entriesContainersList.category.CategoriesListViewState;

public final class CategoriesListModule_ViewStateFactory
    implements Factory<CategoriesListViewState> {
  private final CategoriesListModule module;

  public CategoriesListModule_ViewStateFactory(CategoriesListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CategoriesListViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each get on the returned factory calls the module again; sharing one view state requires
   * wrapping it, for example with DoubleCheck.
   */
  public static Factory<CategoriesListViewState> create(CategoriesListModule module) {
    return new CategoriesListModule_ViewStateFactory(module);
  }
}
