/*
 * Builds a PeopleListCoordinator by handing seven dependencies to PeopleListModule.coordinator: an
 * Info value, the PeopleListViewState, a Realm, the Repositories, a PhotosDownloader, the
 * Schedulers and a PhotoStorage. The module and one provider per dependency are fixed at
 * construction, through the constructor or create. Each get() draws a value from every provider in
 * that order and returns the module's result, rejecting null. Whether two coordinators share a
 * Realm or view state depends only on how those providers are bound, not on this class.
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
import org.welvitra.diary.feature.peopleList.PeopleListCoordinator;
import org.welvitra.diary.feature.peopleList.PeopleListViewState;

public final class PeopleListModule_CoordinatorFactory implements Factory<PeopleListCoordinator> {
  private final PeopleListModule module;

  /**
   * Info is a nested type reached through the Companion of BaseEntriesContainersListCoordinator;
   * its value is passed as the coordinator's first argument.
   */
  private final Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider;

  private final Provider<PeopleListViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotosDownloader> photosDownloaderProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  public PeopleListModule_CoordinatorFactory(
      PeopleListModule module,
      Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider,
      Provider<PeopleListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    // These asserts guard nothing when JVM assertions are off, so a null provider would surface
    // only as a NullPointerException on the first get().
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
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
  }

  @Override
  public PeopleListCoordinator get() {
    // A new coordinator is requested from the module on every call; this factory keeps no
    // instance. The seven providers are resolved left to right, and if the module returns null,
    // checkNotNull throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.coordinator(
            infoProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            repositoriesProvider.get(),
            photosDownloaderProvider.get(),
            schedulersProvider.get(),
            photoStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the instance typed as Factory, taking the
   * same arguments in the same order.
   */
  public static Factory<PeopleListCoordinator> create(
      PeopleListModule module,
      Provider<BaseEntriesContainersListCoordinator.Companion.Info> infoProvider,
      Provider<PeopleListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider) {
    return new PeopleListModule_CoordinatorFactory(
        module,
        infoProvider,
        viewStateProvider,
        realmProvider,
        repositoriesProvider,
        photosDownloaderProvider,
        schedulersProvider,
        photoStorageProvider);
  }
}
