/*
 * Builds a PhotosViewController by fetching a view state and a coordinator from providers and
 * passing them, view state first, to the module's viewController method. Each get() asks both
 * providers again, so how many view-state objects exist depends on how that provider behaves
 * across calls.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.feature.photos.PhotosCoordinator;
import org.welvitra.diary.feature.photos.PhotosViewController;
import org.welvitra.diary.feature.photos.PhotosViewState;

public final class PhotosModule_ViewControllerFactory implements Factory<PhotosViewController> {
  private final PhotosModule module;

  private final Provider<PhotosViewState> viewStateProvider;

  private final Provider<PhotosCoordinator> coordinatorProvider;

  public PhotosModule_ViewControllerFactory(
      PhotosModule module,
      Provider<PhotosViewState> viewStateProvider,
      Provider<PhotosCoordinator> coordinatorProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PhotosViewController get() {
    // Arguments are evaluated left to right, so the view-state provider is queried before the
    // coordinator provider. A null from the module raises NullPointerException.
    return Preconditions.checkNotNull(
        module.viewController(viewStateProvider.get(), coordinatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosViewController> create(
      PhotosModule module,
      Provider<PhotosViewState> viewStateProvider,
      Provider<PhotosCoordinator> coordinatorProvider) {
    return new PhotosModule_ViewControllerFactory(module, viewStateProvider, coordinatorProvider);
  }
}
