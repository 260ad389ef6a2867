/*
 * Dagger factory for PhotoViewerModel that delegates to PhotosViewerModule.provideModel, so each
 * model is built from the item and position the module was created with. get rejects a null result
 * with NullPointerException, while proxyModel returns whatever the module gives.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.photosViewer.PhotoViewerModel;

public final class PhotosViewerModule_ModelFactory implements Factory<PhotoViewerModel> {
  private final PhotosViewerModule module;

  public PhotosViewerModule_ModelFactory(PhotosViewerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PhotoViewerModel get() {
    // Every call builds a new model; this factory keeps no cache.
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoViewerModel> create(PhotosViewerModule module) {
    return new PhotosViewerModule_ModelFactory(module);
  }

  /** Proxies {@link PhotosViewerModule#provideModel()}. */
  public static PhotoViewerModel proxyModel(PhotosViewerModule instance) {
    return instance.provideModel();
  }
}
