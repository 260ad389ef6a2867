/*
 * Produces a ReorderViewState on each get by calling the module's viewState method, without
 * caching the result.
 */
package org.welvitra.diary.screen.reorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReorderModule_ViewStateFactory implements Factory<ReorderViewState> {
  private final ReorderModule module;

  public ReorderModule_ViewStateFactory(ReorderModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ReorderViewState get() {
    // A null from the module is rejected with a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReorderViewState> create(ReorderModule module) {
    return new ReorderModule_ViewStateFactory(module);
  }
}
