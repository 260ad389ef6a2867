/*
 * Adapts AboutModule.viewState to a Factory. Every get() calls the module anew and throws
 * NullPointerException on a null result, so a single shared view state depends on the caller's
 * DoubleCheck wrapper.
 */
package org.welvitra.diary.screen.about;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ViewStateFactory implements Factory<AboutViewState> {
  private final AboutModule module;

  public AboutModule_ViewStateFactory(AboutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutViewState> create(AboutModule module) {
    return new AboutModule_ViewStateFactory(module);
  }
}
