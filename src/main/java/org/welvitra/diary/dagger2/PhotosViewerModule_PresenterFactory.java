/*
 * Dagger factory for the photo viewer presenter. get first reads a model from modelProvider, then
 * calls PhotosViewerModule.providePresenter, which pairs that model with the module's view. A null
 * presenter throws NullPointerException. proxyPresenter takes a caller-supplied model, so it skips
 * the provider and the null check.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.screen.photosViewer.PhotoViewerModel;
import org.welvitra.diary.screen.photosViewer.PhotosViewerPresenter;

public final class PhotosViewerModule_PresenterFactory
    implements Factory<PhotosViewerPresenter> {
  private final PhotosViewerModule module;

  /**
   * Read again on each get call, so repeated presenters receive whatever model this provider
   * returns at that moment.
   */
  private final Provider<PhotoViewerModel> modelProvider;

  public PhotosViewerModule_PresenterFactory(
      PhotosViewerModule module, Provider<PhotoViewerModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotosViewerPresenter get() {
    // The model is built or fetched first, so errors from the model's providers show up while the
    // presenter is being resolved.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosViewerPresenter> create(
      PhotosViewerModule module, Provider<PhotoViewerModel> modelProvider) {
    return new PhotosViewerModule_PresenterFactory(module, modelProvider);
  }

  /** Proxies {@link PhotosViewerModule#providePresenter(PhotoViewerModel)}. */
  public static PhotosViewerPresenter proxyPresenter(
      PhotosViewerModule instance, PhotoViewerModel model) {
    return instance.providePresenter(model);
  }
}
