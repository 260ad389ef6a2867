/*
 * Dagger component that injects a PhotosViewerView with a presenter, the photo viewer model and a
 * dismiss listener for the elastic drag-dismiss layout. initialize() builds the model provider
 * first and passes it to the presenter factory. It wraps the model, presenter and dismiss listener
 * in DoubleCheck, so each is made once per component. Builder.build() requires a
 * PhotosViewerModule and a UserScopeInjector.
 */
package org.welvitra.diary.dagger2;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.photosViewer.PhotoViewerModel;
import org.welvitra.diary.screen.photosViewer.PhotosViewerPresenter;
import org.welvitra.diary.screen.photosViewer.PhotosViewerView;
import org.welvitra.diary.screen.photosViewer.PhotosViewerView_MembersInjector;
import org.welvitra.diary.ui.ElasticDragDismissFrameLayout;

public final class DaggerPhotosViewerComponent implements PhotosViewerComponent {
  private Provider<PhotoViewerModel> modelProvider;

  private Provider<PhotosViewerPresenter> presenterProvider;

  private Provider<ElasticDragDismissFrameLayout.DismissDialog> dismissListenerProvider;

  private MembersInjector<PhotosViewerView> photosViewerViewMembersInjector;

  private DaggerPhotosViewerComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.modelProvider =
        DoubleCheck.provider(PhotosViewerModule_ModelFactory.create(builder.photosViewerModule));
    this.presenterProvider =
        DoubleCheck.provider(
            PhotosViewerModule_PresenterFactory.create(builder.photosViewerModule, modelProvider));
    // The dismiss listener depends only on the module, so its place in this sequence is free; the
    // model, however, must come before the presenter.
    this.dismissListenerProvider =
        DoubleCheck.provider(
            PhotosViewerModule_DismissListenerFactory.create(builder.photosViewerModule));
    // The same cached modelProvider goes to both the presenter factory and the view, so any model
    // fetched through it is the same instance.
    this.photosViewerViewMembersInjector =
        PhotosViewerView_MembersInjector.create(presenterProvider, modelProvider, dismissListenerProvider);
  }

  @Override
  public void inject(PhotosViewerView photosViewerView) {
    photosViewerViewMembersInjector.injectMembers(photosViewerView);
  }

  public static final class Builder {
    private PhotosViewerModule photosViewerModule;

    private UserScopeInjector userScopeInjector;

    private Builder() {}

    public PhotosViewerComponent build() {
      // The setters already reject null, so this check catches a module that was never set.
      if (photosViewerModule == null) {
        throw new IllegalStateException(
            PhotosViewerModule.class.getCanonicalName() + " must be set");
      }
      if (userScopeInjector == null) {
        throw new IllegalStateException(
            UserScopeInjector.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotosViewerComponent(this);
    }

    public Builder photosViewerModule(PhotosViewerModule photosViewerModule) {
      this.photosViewerModule = Preconditions.checkNotNull(photosViewerModule);
      return this;
    }

    public Builder userScopeInjector(UserScopeInjector userScopeInjector) {
      this.userScopeInjector = Preconditions.checkNotNull(userScopeInjector);
      return this;
    }
  }
}
