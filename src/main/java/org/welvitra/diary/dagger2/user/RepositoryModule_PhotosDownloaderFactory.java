/*
 * Hands the PhotoStorage from photoStorageProvider to RepositoryModule.photosDownloader on each
 * get() and returns the resulting PhotosDownloader. Unlike the Firebase reference factories in
 * this package, it does not pass a null result on; a null raises a NullPointerException with the
 * @Provides message.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;

/**
 * Factory for {@link PhotosDownloader} instances.
 */
public final class RepositoryModule_PhotosDownloaderFactory implements Factory<PhotosDownloader> {
  private final RepositoryModule module;

  private final Provider<PhotoStorage> photoStorageProvider;

  public RepositoryModule_PhotosDownloaderFactory(
      RepositoryModule module, Provider<PhotoStorage> photoStorageProvider) {
    // Effective only with assertions enabled.
    assert module != null;
    this.module = module;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
  }

  @Override
  public PhotosDownloader get() {
    // Each call queries the provider again, so which PhotoStorage instance is used depends on that
    // provider.
    return Preconditions.checkNotNull(
        module.photosDownloader(photoStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotosDownloader> create(
      RepositoryModule module, Provider<PhotoStorage> photoStorageProvider) {
    return new RepositoryModule_PhotosDownloaderFactory(module, photoStorageProvider);
  }
}
