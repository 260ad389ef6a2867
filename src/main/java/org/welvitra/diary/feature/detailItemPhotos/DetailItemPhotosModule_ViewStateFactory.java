/*
 * Hands out a DetailItemPhotosViewState by calling DetailItemPhotosModule.viewState() on every
 * get() and rejecting a null result; DaggerDetailItemPhotosInjector wraps it in DoubleCheck, so
 * the screen's coordinator and view controller share one state.
 */
package org.welvitra.diary.feature.detailItemPhotos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailItemPhotosModule_ViewStateFactory
    implements Factory<DetailItemPhotosViewState> {
  private final DetailItemPhotosModule module;

  public DetailItemPhotosModule_ViewStateFactory(DetailItemPhotosModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DetailItemPhotosViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemPhotosViewState> create(DetailItemPhotosModule module) {
    return new DetailItemPhotosModule_ViewStateFactory(module);
  }
}
