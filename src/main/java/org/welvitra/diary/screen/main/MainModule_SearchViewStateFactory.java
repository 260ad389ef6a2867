/*
 * Supplies SearchViewState by forwarding each get() to MainModule.searchViewState() and rejecting
 * a null result.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.search.SearchViewState;

public final class MainModule_SearchViewStateFactory implements Factory<SearchViewState> {
  private final MainModule module;

  public MainModule_SearchViewStateFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchViewState get() {
    // No caching here, so sharing one view state between the coordinator and the screen needs a
    // caching wrapper where this factory is wired.
    return
        Preconditions.checkNotNull(
            module.searchViewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchViewState> create(MainModule module) {
    return new MainModule_SearchViewStateFactory(module);
  }
}
