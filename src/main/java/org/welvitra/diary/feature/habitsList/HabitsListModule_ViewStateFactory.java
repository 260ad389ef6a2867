/*
 * Supplies the HabitsListViewState from HabitsListModule.viewState(), converting a null result
 * into a NullPointerException; it stores nothing, and the injector's DoubleCheck wrapper is what
 * keeps the view state to one instance.
 */
package org.welvitra.diary.feature.habitsList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A creator for instances of {@link HabitsListViewState}. */
public final class HabitsListModule_ViewStateFactory implements Factory<HabitsListViewState> {
  private final HabitsListModule module;

  public HabitsListModule_ViewStateFactory(HabitsListModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HabitsListViewState get() {
    // Reaches the module on every call.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HabitsListViewState> create(HabitsListModule module) {
    return new HabitsListModule_ViewStateFactory(module);
  }
}
