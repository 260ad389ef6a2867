/*
 * Supplies a PhotosViewState from the module's argument-free viewState method on every get() call,
 * rejecting null with NullPointerException.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.feature.photos.PhotosViewState;

public final class PhotosModule_ViewStateFactory implements Factory<PhotosViewState> {
  private final PhotosModule module;

  public PhotosModule_ViewStateFactory(PhotosModule module) {
    // This null check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotosViewState get() {
    return Preconditions.checkNotNull(
        module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosViewState> create(PhotosModule module) {
    return new PhotosModule_ViewStateFactory(module);
  }
}
