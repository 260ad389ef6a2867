/*
 * Wraps PhotosModule.viewState as a factory that needs no other dependencies, calls the module
 * method on each get, and throws a NullPointerException if that method returns null.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.appcore.presentation.feature.photos.PhotosViewState;

public final class PhotosModule_ViewStateFactory implements Factory<PhotosViewState> {
  private final PhotosModule module;

  public PhotosModule_ViewStateFactory(PhotosModule module) {
    this.module = module;
  }

  @Override
  public PhotosViewState get() {
    return Preconditions.checkNotNull(module.viewState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosViewState> create(PhotosModule module) {
    return new PhotosModule_ViewStateFactory(module);
  }
}
