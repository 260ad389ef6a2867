/*
 * Produces a SearchViewState on each get by calling the module's viewState method, with no caching
 * of the result.
 */
package org.welvitra.diary.screen.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState;

public final class SearchModule_ViewStateFactory implements Factory<SearchViewState> {
  private final SearchModule module;

  public SearchModule_ViewStateFactory(SearchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchViewState get() {
    // If the module returns null, this throws NullPointerException rather than passing null on to
    // the coordinator or controller.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchViewState> create(SearchModule module) {
    return new SearchModule_ViewStateFactory(module);
  }
}
