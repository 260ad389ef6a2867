/*
 * Supplies a DetailItemEntriesFragmentViewState by calling
 * DetailItemEntriesFragmentModule.viewState().
 */
package org.welvitra.diary.screen.detailItemEntriesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailItemEntriesFragmentModule_ViewStateFactory
    implements Factory<DetailItemEntriesFragmentViewState> {
  private final DetailItemEntriesFragmentModule module;

  public DetailItemEntriesFragmentModule_ViewStateFactory(DetailItemEntriesFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailItemEntriesFragmentViewState get() {
    // Each call asks the module anew, and a null result throws NullPointerException. Sharing one
    // view state between the coordinator and the fragment relies on the DoubleCheck wrapper in the
    // injector.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemEntriesFragmentViewState> create(
      DetailItemEntriesFragmentModule module) {
    return new DetailItemEntriesFragmentModule_ViewStateFactory(module);
  }
}
