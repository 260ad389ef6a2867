/*
 * Fills a PhotoPickerViewController with its dependencies, drawn from three providers fixed at
 * construction. The coordinator and view state go through the base dialog fragment's injector
 * helpers. The recent-photos sub-controller is assigned straight to the controller's field.
 */
package org.welvitra.diary.feature.photoPicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseDialogFragment_MembersInjector;
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.photosPicker.PhotoPickerViewState;
import org.welvitra.diary.feature.recentPhotosPicker.RecentPhotosPickerViewController;

public final class PhotoPickerViewController_MembersInjector
    implements MembersInjector<PhotoPickerViewController> {
  /**
   * Feeds the base class's presenter injection and carries the photo picker coordinator.
   */
  private final Provider<PhotoPickerCoordinator> presenterProvider;

  private final Provider<PhotoPickerViewState> viewStateProvider;

  private final Provider<RecentPhotosPickerViewController>
      recentPhotosPickerViewControllerProvider;

  public PhotoPickerViewController_MembersInjector(
      Provider<PhotoPickerCoordinator> presenterProvider,
      Provider<PhotoPickerViewState> viewStateProvider,
      Provider<RecentPhotosPickerViewController> recentPhotosPickerViewControllerProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert recentPhotosPickerViewControllerProvider != null;
    this.recentPhotosPickerViewControllerProvider = recentPhotosPickerViewControllerProvider;
  }

  public static MembersInjector<PhotoPickerViewController> create(
      Provider<PhotoPickerCoordinator> presenterProvider,
      Provider<PhotoPickerViewState> viewStateProvider,
      Provider<RecentPhotosPickerViewController> recentPhotosPickerViewControllerProvider) {
    return new PhotoPickerViewController_MembersInjector(
        presenterProvider, viewStateProvider, recentPhotosPickerViewControllerProvider);
  }

  @Override
  public void injectMembers(PhotoPickerViewController instance) {
    // Fails before touching any provider, so no dependency is created for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves rather than resolved values, so when those
    // values are resolved is decided inside the helpers.
    BaseDialogFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    BaseDialogFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // Resolved once per injectMembers call. With the component's DoubleCheck provider, every
    // injected controller gets the same sub-controller instance.
    instance.recentPhotosPickerViewController = recentPhotosPickerViewControllerProvider.get();
  }
}
