/*
 * Builds a ProgressesListCoordinator via ProgressesListModule.progressesListCoordinator from six
 * dependencies: the ProgressesListViewState, a Realm, the Repositories, a PhotosDownloader, the
 * Schedulers and a PhotoStorage. It follows the same pattern as the people-list coordinator
 * factory, except that no Info value is passed. The module and providers are set once at
 * construction, and every get() resolves all six providers in argument order and returns the
 * module's non-null result.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.progress.ProgressesListViewState;

public final class ProgressesListModule_ProgressesListCoordinatorFactory implements Factory<ProgressesListCoordinator> {
  private final ProgressesListModule module;

  private final Provider<ProgressesListViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotosDownloader> photosDownloaderProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  public ProgressesListModule_ProgressesListCoordinatorFactory(
      ProgressesListModule module,
      Provider<ProgressesListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    // With assertions disabled these lines only assign, so a null provider is not caught until
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photosDownloaderProvider != null;
    this.photosDownloaderProvider = photosDownloaderProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
  }

  @Override
  public ProgressesListCoordinator get() {
    // No instance is kept between calls, so each get() runs the module method again. A null return
    // is rejected with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.progressesListCoordinator(
            viewStateProvider.get(),
            realmProvider.get(),
            repositoriesProvider.get(),
            photosDownloaderProvider.get(),
            schedulersProvider.get(),
            photoStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, same arguments and order, returning the instance as a
   * Factory.
   */
  public static Factory<ProgressesListCoordinator> create(
      ProgressesListModule module,
      Provider<ProgressesListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    return new ProgressesListModule_ProgressesListCoordinatorFactory(
        module,
        viewStateProvider,
        realmProvider,
        repositoriesProvider,
        photosDownloaderProvider,
        schedulersProvider,
        photoStorageProvider);
  }
}
