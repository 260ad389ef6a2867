/*
 * Turns EditHabitModule.viewState into a provider that calls the module on each get and fails with
 * a NullPointerException on a null result. The component caches it with DoubleCheck.
 */
package org.welvitra.diary.feature.editHabit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditHabitModule_ViewStateFactory implements Factory<EditHabitViewState> {
  private final EditHabitModule module;

  public EditHabitModule_ViewStateFactory(EditHabitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditHabitViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditHabitViewState> create(EditHabitModule module) {
    return new EditHabitModule_ViewStateFactory(module);
  }
}
