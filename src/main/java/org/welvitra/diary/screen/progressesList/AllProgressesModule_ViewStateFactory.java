/*
 * Supplies AllProgressesViewState by calling AllProgressesModule.viewState on each get, with no
 * caching of its own, and rejects a null result with a NullPointerException.
 */
package org.welvitra.diary.screen.progressesList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllProgressesModule_ViewStateFactory
    implements Factory<AllProgressesViewState> {
  private final AllProgressesModule module;

  /**
   * The module is required; the assert only fires when assertions are enabled.
   */
  public AllProgressesModule_ViewStateFactory(AllProgressesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AllProgressesViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllProgressesViewState> create(AllProgressesModule module) {
    return new AllProgressesModule_ViewStateFactory(module);
  }
}
