/*
 * Supplies the FrontPageViewState by calling FrontPageModule.viewState on every get() and
 * rejecting a null result with a NullPointerException; DaggerFrontPageInjector wraps it in
 * DoubleCheck so that one instance is shared.
 */
package org.welvitra.diary.screen.frontPage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.screen.frontPage.FrontPageViewState;

public final class FrontPageModule_ViewStateFactory
    implements Factory<FrontPageViewState> {
  private final FrontPageModule module;

  public FrontPageModule_ViewStateFactory(FrontPageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FrontPageViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FrontPageViewState> create(FrontPageModule module) {
    return new FrontPageModule_ViewStateFactory(module);
  }
}
