/*
 * Fills the presenter, model and drag-dismiss listener fields of a photos viewer view from three
 * providers. Each injectMembers call asks every provider for a value, so whether a view gets a
 * shared or a fresh object depends on how those providers were built.
 */
package org.welvitra.diary.screen.photosViewer;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.ui.ElasticDragDismissFrameLayout;

public final class PhotosViewerView_MembersInjector implements MembersInjector<PhotosViewerView> {
  private final Provider<PhotosViewerPresenter> presenterProvider;

  private final Provider<PhotoViewerModel> modelProvider;

  private final Provider<ElasticDragDismissFrameLayout.DismissDialog> frameDismissListenerProvider;

  public PhotosViewerView_MembersInjector(
      Provider<PhotosViewerPresenter> presenterProvider,
      Provider<PhotoViewerModel> modelProvider,
      Provider<ElasticDragDismissFrameLayout.DismissDialog> frameDismissListenerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert frameDismissListenerProvider != null;
    this.frameDismissListenerProvider = frameDismissListenerProvider;
  }

  public static MembersInjector<PhotosViewerView> create(
      Provider<PhotosViewerPresenter> presenterProvider,
      Provider<PhotoViewerModel> modelProvider,
      Provider<ElasticDragDismissFrameLayout.DismissDialog> frameDismissListenerProvider) {
    return new PhotosViewerView_MembersInjector(
        presenterProvider, modelProvider, frameDismissListenerProvider);
  }

  @Override
  public void injectMembers(PhotosViewerView instance) {
    // A null view is rejected before any provider is asked, so no object is created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.model = modelProvider.get();
    instance.frameDismissListener = frameDismissListenerProvider.get();
  }
}
