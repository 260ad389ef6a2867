/*
 * Injects a DetailItemPhotosViewController. The coordinator and view state go in through
 * BaseFragment_MembersInjector's static helpers, while the nested photos view controller is set
 * directly on its field. The three providers are the ones DaggerDetailItemPhotosInjector caches,
 * so every controller injected this way shares the same objects.
 */
package org.welvitra.diary.feature.detailItemPhotos;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.android.viewController.BaseFragment_MembersInjector;
import org.welvitra.diary.feature.photos.PhotosViewController;

public final class DetailItemPhotosViewController_MembersInjector
    implements MembersInjector<DetailItemPhotosViewController>
{
  private final Provider<DetailItemPhotosCoordinator> coordinatorProvider;

  private final Provider<DetailItemPhotosViewState> viewStateProvider;

  private final Provider<PhotosViewController> photosViewControllerProvider;

  public DetailItemPhotosViewController_MembersInjector(
      Provider<DetailItemPhotosCoordinator> coordinatorProvider,
      Provider<DetailItemPhotosViewState> viewStateProvider,
      Provider<PhotosViewController> photosViewControllerProvider)
  {
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert photosViewControllerProvider != null;
    this.photosViewControllerProvider = photosViewControllerProvider;
  }

  public static MembersInjector<DetailItemPhotosViewController> create(
      Provider<DetailItemPhotosCoordinator> coordinatorProvider,
      Provider<DetailItemPhotosViewState> viewStateProvider,
      Provider<PhotosViewController> photosViewControllerProvider)
  {
    return new DetailItemPhotosViewController_MembersInjector(
        coordinatorProvider, viewStateProvider, photosViewControllerProvider);
  }

  @Override
  public void injectMembers(DetailItemPhotosViewController instance)
  {
    // Checked before any provider is touched, so a null instance leaves all three providers
    // uncalled.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The coordinator and view state are handed over as providers rather than values, so the
    // helpers decide when get() is called.
    BaseFragment_MembersInjector.injectCoordinator(instance, coordinatorProvider);
    BaseFragment_MembersInjector.injectViewState(instance, viewStateProvider);
    // Unlike the two above, this field is filled by calling get() here, so the photos view
    // controller exists once injectMembers returns.
    instance.photosViewController = photosViewControllerProvider.get();
  }
}
