/*
 * Yields the HabitViewState from HabitModule.viewState(), turning a null result into a
 * NullPointerException; it caches nothing itself, leaving single-instance behavior to the
 * DoubleCheck wrapper the injector applies.
 */
package org.welvitra.diary.feature.habit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** A creator for instances of {@link HabitViewState}. */
public final class HabitModule_ViewStateFactory implements Factory<HabitViewState> {
  private final HabitModule module;

  public HabitModule_ViewStateFactory(HabitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HabitViewState get() {
    // Each call reaches the module again.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HabitViewState> create(HabitModule module) {
    return new HabitModule_ViewStateFactory(module);
  }
}
