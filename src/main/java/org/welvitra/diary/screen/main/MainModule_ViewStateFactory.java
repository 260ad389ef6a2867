/*
 * Obtains the main screen's MainViewState from MainModule.viewState() on every get(), rejecting
 * null.
 */
package org.welvitra.diary.screen.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.main.MainViewState;

public final class MainModule_ViewStateFactory implements Factory<MainViewState> {
  private final MainModule module;

  public MainModule_ViewStateFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainViewState get() {
    // Each call goes to the module again; the injector wraps this factory in DoubleCheck so the
    // coordinator and MainViewController share one state.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainViewState> create(MainModule module) {
    return new MainModule_ViewStateFactory(module);
  }
}
