/*
 * Supplies an OnDueTodosViewState by calling the module's viewState method, which needs no inputs,
 * on every get() call.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState;

public final class OnDueTodosModule_ViewStateFactory implements Factory<OnDueTodosViewState> {
  private final OnDueTodosModule module;

  public OnDueTodosModule_ViewStateFactory(OnDueTodosModule module) {
    // This check runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public OnDueTodosViewState get() {
    // A null from the module is turned into NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OnDueTodosViewState> create(OnDueTodosModule module) {
    return new OnDueTodosModule_ViewStateFactory(module);
  }
}
