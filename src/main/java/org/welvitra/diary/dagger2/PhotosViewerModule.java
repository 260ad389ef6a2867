/*
 * Module for the photo viewer screen that stores the view, the item whose photos are shown and a
 * position, and from them provides the presenter, the model and a dismiss listener, all
 * activity-scoped. Dagger builds the model from item and position through provideModel, then
 * passes it with the same view into the presenter. The dismiss listener wraps that same view, so
 * the presenter and the listener act on one view object.
 */
package org.welvitra.diary.dagger2;

import dagger.Provides;

import org.welvitra.diary.core.entity.HasPhoto;
import entity.support.Item;
import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.screen.photosViewer.PhotoViewerModel;
import org.welvitra.diary.screen.photosViewer.PhotosViewerPresenter;
import org.welvitra.diary.screen.photosViewer.PhotosViewerView;
import org.welvitra.diary.ui.ElasticDragDismissFrameLayout;

@dagger.Module
public class PhotosViewerModule {
    PhotosViewerView view;
    Item<HasPhoto> item;
    /**
     * This is a boxed Integer, so it can be null; it is passed to PhotoViewerModel unchanged.
     */
    Integer position;

    public PhotosViewerModule(PhotosViewerView view, Item<HasPhoto> item, Integer position) {
        this.view = view;
        this.item = item;
        this.position = position;
    }

    @Provides
    @ActivityScope
    PhotosViewerPresenter providePresenter(PhotoViewerModel model) {
        return new PhotosViewerPresenter(view, model);
    }

    @Provides
    @ActivityScope
    PhotoViewerModel provideModel () {
        return new PhotoViewerModel(item, position);
    }

    @Provides
    @ActivityScope
    ElasticDragDismissFrameLayout.DismissDialog provideDismissListener () {
        // Wraps the module's view, so a drag dismissal is routed to the same view that the
        // presenter drives.
        return new ElasticDragDismissFrameLayout.DismissDialog(view);
    }
}
