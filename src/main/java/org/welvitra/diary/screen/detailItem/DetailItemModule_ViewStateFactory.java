/*
 * Supplies a DetailItemViewState by calling DetailItemModule.viewState() on each get().
 */
package org.welvitra.diary.screen.detailItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailItemModule_ViewStateFactory
    implements Factory<DetailItemViewState> {
  private final DetailItemModule module;

  public DetailItemModule_ViewStateFactory(DetailItemModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailItemViewState get() {
    // Fails with NullPointerException if the module returns null; reuse of one instance comes from
    // the DoubleCheck wrapper in the injector.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemViewState> create(DetailItemModule module) {
    return new DetailItemModule_ViewStateFactory(module);
  }
}
