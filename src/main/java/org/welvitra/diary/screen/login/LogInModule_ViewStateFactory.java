/*
 * Dagger factory that returns LogInModule.viewState() on each get(), with no caching of its own.
 */
package org.welvitra.diary.screen.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.logIn.LogInViewState;

public final class LogInModule_ViewStateFactory implements Factory<LogInViewState> {
  private final LogInModule module;

  public LogInModule_ViewStateFactory(LogInModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LogInViewState get() {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LogInViewState> create(LogInModule module) {
    return new LogInModule_ViewStateFactory(module);
  }
}
