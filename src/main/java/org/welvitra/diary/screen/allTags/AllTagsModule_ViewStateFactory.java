/*
 * Provides AllTagsViewState by calling the module's viewState method, with no dependencies. A null
 * result becomes a NullPointerException, and DaggerAllTagsComponent caches the result so one view
 * state is shared.
 */
package org.welvitra.diary.screen.allTags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllTagsModule_ViewStateFactory implements Factory<AllTagsViewState> {
  private final AllTagsModule module;

  public AllTagsModule_ViewStateFactory(AllTagsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllTagsViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllTagsViewState> create(AllTagsModule module) {
    return new AllTagsModule_ViewStateFactory(module);
  }
}
