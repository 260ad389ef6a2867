/*
 * Produces a DetailItemPhotosCoordinator by asking DetailItemPhotosModule.coordinator() for one,
 * supplying the detail view state, the repositories and the general photos coordinator from three
 * providers. This factory keeps no instance; DaggerDetailItemPhotosInjector wraps it in
 * DoubleCheck, and that wrapping is what makes the coordinator a single object there.
 */
package org.welvitra.diary.feature.detailItemPhotos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.feature.photos.PhotosCoordinator;

public final class DetailItemPhotosModule_CoordinatorFactory
    implements Factory<DetailItemPhotosCoordinator> {
  private final DetailItemPhotosModule module;

  private final Provider<DetailItemPhotosViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotosCoordinator> photosCoordinatorProvider;

  public DetailItemPhotosModule_CoordinatorFactory(
      DetailItemPhotosModule module,
      Provider<DetailItemPhotosViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosCoordinator> photosCoordinatorProvider) {
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photosCoordinatorProvider != null;
    this.photosCoordinatorProvider = photosCoordinatorProvider;
  }

  @Override
  public DetailItemPhotosCoordinator get() {
    // Arguments are drawn left to right: view state first, then repositories, then the photos
    // coordinator. A null from the module throws a NullPointerException with the message below
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            repositoriesProvider.get(),
            photosCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailItemPhotosCoordinator> create(
      DetailItemPhotosModule module,
      Provider<DetailItemPhotosViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosCoordinator> photosCoordinatorProvider) {
    return new DetailItemPhotosModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, photosCoordinatorProvider);
  }
}
