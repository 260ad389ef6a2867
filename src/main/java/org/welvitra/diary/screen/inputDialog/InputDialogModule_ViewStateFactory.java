/*
 * Calls InputDialogModule.viewState on every get and caches nothing; a null result raises
 * NullPointerException with the given message.
 */
package org.welvitra.diary.screen.inputDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputDialogModule_ViewStateFactory implements Factory<InputDialogViewState> {
  private final InputDialogModule module;

  public InputDialogModule_ViewStateFactory(InputDialogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InputDialogViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InputDialogViewState> create(InputDialogModule module) {
    return new InputDialogModule_ViewStateFactory(module);
  }
}
