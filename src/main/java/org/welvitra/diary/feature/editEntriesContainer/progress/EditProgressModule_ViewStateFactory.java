/*
 * Turns EditProgressModule.viewState into a provider that calls the module on each get and fails
 * with a NullPointerException on a null result. The component adds caching by wrapping this in
 * DoubleCheck.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState;

public final class EditProgressModule_ViewStateFactory
    implements Factory<EditProgressViewState> {
  private final EditProgressModule module;

  public EditProgressModule_ViewStateFactory(EditProgressModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditProgressViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditProgressViewState> create(EditProgressModule module) {
    return new EditProgressModule_ViewStateFactory(module);
  }
}
