/*
 * Assembles a PhotosUploader from photo storage, repositories, connectivity and a process keeper.
 * get() asks each of the four providers for a value and passes them, in that order, to
 * UserModule.photosUploader(), then rejects a null result. Connectivity arrives through its own
 * Provider, so building the uploader also runs whatever that provider does to produce a
 * Connectivity.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.photo.PhotosUploader;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;

public final class UserModule_PhotosUploaderFactory implements Factory<PhotosUploader> {
  private final UserModule module;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<ProcessKeeper> processKeeperProvider;

  public UserModule_PhotosUploaderFactory(UserModule module,
      Provider<PhotoStorage> photoStorageProvider, Provider<Repositories> repositoriesProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<ProcessKeeper> processKeeperProvider) {
    // Each argument is checked by an assert that runs only with JVM assertions enabled; otherwise
    // null providers are accepted and fail inside get().
    assert module != null;
    this.module = module;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert processKeeperProvider != null;
    this.processKeeperProvider = processKeeperProvider;
  }

  @Override
  public PhotosUploader get() {
    // The providers are evaluated left to right, so an exception from photoStorageProvider stops
    // the rest from being queried, and a null uploader makes checkNotNull throw
    // NullPointerException.
    return Preconditions.checkNotNull(module.photosUploader(photoStorageProvider.get(), repositoriesProvider.get(), connectivityProvider.get(), processKeeperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosUploader> create(UserModule module,
      Provider<PhotoStorage> photoStorageProvider, Provider<Repositories> repositoriesProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<ProcessKeeper> processKeeperProvider) {
    return new UserModule_PhotosUploaderFactory(module, photoStorageProvider, repositoriesProvider, connectivityProvider, processKeeperProvider);
  }
}
