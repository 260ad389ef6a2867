/*
 * Supplies the DetailItemEntriesViewController that DetailItemEntriesFragmentModule returns, typed
 * with a wildcard so a controller for any DetailItem subtype fits.
 */
package org.welvitra.diary.screen.detailItemEntriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.core.entity.DetailItem;
import org.welvitra.diary.feature.detailItemEntries.DetailItemEntriesViewController;

public final class DetailItemEntriesFragmentModule_DetailItemEntriesViewControllerFactory
    implements Factory<DetailItemEntriesViewController<? extends DetailItem>> {
  private final DetailItemEntriesFragmentModule module;

  public DetailItemEntriesFragmentModule_DetailItemEntriesViewControllerFactory(
      DetailItemEntriesFragmentModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailItemEntriesViewController<? extends DetailItem> get() {
    // Calls the module on each get() and turns a null into NullPointerException; the injector
    // wraps this factory in DoubleCheck so the module is asked once per injector.
    return Preconditions.checkNotNull(
        module.detailItemEntriesViewController(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemEntriesViewController<? extends DetailItem>> create(
      DetailItemEntriesFragmentModule module) {
    return new DetailItemEntriesFragmentModule_DetailItemEntriesViewControllerFactory(module);
  }
}
