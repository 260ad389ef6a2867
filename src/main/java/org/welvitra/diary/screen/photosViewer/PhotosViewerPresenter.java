/*
 * Pushes the model's photo list into the view's pager when the view attaches, and clears the model
 * when the screen is destroyed.
 */
package org.welvitra.diary.screen.photosViewer;

public class PhotosViewerPresenter {
    PhotosViewerView view;
    PhotoViewerModel model;

    public PhotosViewerPresenter(PhotosViewerView view, PhotoViewerModel model) {
        this.view = view;
        this.model = model;
    }

    public void onViewAttach() {
        view.setupViewPager(model.getPhotos());
    }

    public void onDestroy() {
        model.clear();
    }
}
