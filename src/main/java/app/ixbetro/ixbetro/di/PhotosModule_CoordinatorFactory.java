/*
 * Supplies a PhotosCoordinator on request by pulling a view state, the repositories and a photos
 * downloader from their providers and handing them to PhotosModule.coordinator. Construction only
 * stores the module and the three providers, so no dependency is fetched until get is called. Each
 * call of get asks every provider again.
 */
package app.ixbetro.ixbetro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosCoordinator;
import org.welvitra.diary.appcore.presentation.feature.photos.PhotosViewState;

public final class PhotosModule_CoordinatorFactory implements Factory<PhotosCoordinator> {
  private final PhotosModule module;

  private final Provider<PhotosViewState> viewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotosDownloader> photosDownloaderProvider;

  public PhotosModule_CoordinatorFactory(
      PhotosModule module,
      Provider<PhotosViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider) {
    this.module = module;
    this.viewStateProvider = viewStateProvider;
    this.repositoriesProvider = repositoriesProvider;
    this.photosDownloaderProvider = photosDownloaderProvider;
  }

  /**
   * Arguments are evaluated left to right, so the view state is fetched first and the downloader
   * last. A null result from the module fails with a NullPointerException carrying the message
   * below, so null never reaches the caller.
   */
  @Override
  public PhotosCoordinator get() {
    return Preconditions.checkNotNull(
        module.coordinator(
            viewStateProvider.get(), repositoriesProvider.get(), photosDownloaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosCoordinator> create(
      PhotosModule module,
      Provider<PhotosViewState> viewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider) {
    return new PhotosModule_CoordinatorFactory(
        module, viewStateProvider, repositoriesProvider, photosDownloaderProvider);
  }
}
