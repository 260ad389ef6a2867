/*
 * Builds the AllPhotosCoordinator by taking a view state, the repositories and a photos
 * coordinator from their providers and passing them to AllPhotosModule.coordinator. The injector
 * obtains an instance through the static create method, giving it providers it has already set up.
 * get resolves all three providers again on every call, so any caching has to come from those
 * providers or from a wrapper around this factory.
 */
package org.welvitra.diary.screen.allPhotos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.feature.photos.PhotosCoordinator;

public final class AllPhotosModule_CoordinatorFactory implements Factory<AllPhotosCoordinator> {
  private final AllPhotosModule module;

  private final Provider<AllPhotosViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotosCoordinator> photosCoordinatorProvider;

  public AllPhotosModule_CoordinatorFactory(
      AllPhotosModule module,
      Provider<AllPhotosViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosCoordinator> photosCoordinatorProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, with a NullPointerException, when get is called.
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
  public AllPhotosCoordinator get() {
    // If the module method returns null, the caller gets a NullPointerException with this message
    // instead of a null coordinator.
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(),
            repositoriesProvider.get(),
            photosCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AllPhotosCoordinator> create(
      AllPhotosModule module,
      Provider<AllPhotosViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosCoordinator> photosCoordinatorProvider) {
    return new AllPhotosModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, photosCoordinatorProvider);
  }
}
