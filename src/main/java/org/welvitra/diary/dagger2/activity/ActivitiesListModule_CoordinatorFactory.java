/*
 * Builds an ActivitiesListCoordinator by calling ActivitiesListModule.coordinator with one value
 * from each of seven providers. The providers are stored at construction and resolved only inside
 * get. Every get therefore asks each provider afresh and returns whatever the module method
 * creates. Any caching is up to the caller, for example a DoubleCheck wrapper. create is the
 * static entry point and takes the same arguments as the constructor.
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
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListCoordinator;
import org.welvitra.diary.feature.entriesContainersList.activity.ActivitiesListViewState;

public final class ActivitiesListModule_CoordinatorFactory
    implements Factory<ActivitiesListCoordinator> {
  private final ActivitiesListModule module;

  /**
   * Supplies the first argument of module.coordinator, an Info type nested in
   * BaseEntriesContainersListCoordinator.Companion.
   */
  private final Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider;

  private final Provider<ActivitiesListViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotosDownloader> photosDownloaderProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * The asserts run only when the JVM enables assertions; otherwise a null provider is stored
   * silently and surfaces later as a NullPointerException inside get.
   */
  public ActivitiesListModule_CoordinatorFactory(
      ActivitiesListModule module,
      Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider,
      Provider<ActivitiesListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Schedulers> schedulersProvider) {
    assert module != null;
    this.module = module;
    assert infoProvider != null;
    this.infoProvider = infoProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photosDownloaderProvider != null;
    this.photosDownloaderProvider = photosDownloaderProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public ActivitiesListCoordinator get() {
    // Providers are resolved in parameter order, info first and schedulers last, matching the
    // module method's signature. A null return from the module throws NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.coordinator(
            infoProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            repositoriesProvider.get(),
            photosDownloaderProvider.get(),
            photoStorageProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the same object as the constructor but typed as Factory, so callers can wrap it, e.g.
   * in DoubleCheck.provider.
   */
  public static Factory<ActivitiesListCoordinator> create(
      ActivitiesListModule module,
      Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider,
      Provider<ActivitiesListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Schedulers> schedulersProvider) {
    return new ActivitiesListModule_CoordinatorFactory(
        module,
        infoProvider,
        viewStateProvider,
        realmProvider,
        repositoriesProvider,
        photosDownloaderProvider,
        photoStorageProvider,
        schedulersProvider);
  }
}
