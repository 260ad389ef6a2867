/*
 * Assembles a PhotoStorage from four collaborators, each fetched from its provider and handed to
 * RepositoryModule.photoStorage: local storage, remote storage, a compressor and connectivity.
 * PhotoLocalStorage and PhotoCompressor have their own factories in this package, but the
 * component that calls create() decides which Provider objects reach this constructor. Each get()
 * repeats every provider call and the module call. A null PhotoStorage is rejected with a
 * NullPointerException.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.photo.PhotoCompressor;
import org.welvitra.diary.appcore.component.photo.PhotoLocalStorage;
import org.welvitra.diary.appcore.component.photo.PhotoRemoteStorage;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;

/**
 * Factory for {@link PhotoStorage} instances.
 */
public final class RepositoryModule_PhotoStorageFactory implements Factory<PhotoStorage> {
  private final RepositoryModule module;

  private final Provider<PhotoLocalStorage> photoLocalStorageProvider;

  private final Provider<PhotoRemoteStorage> photoRemoteStorageProvider;

  private final Provider<PhotoCompressor> photoCompressorProvider;

  private final Provider<Connectivity> connectivityProvider;

  public RepositoryModule_PhotoStorageFactory(
      RepositoryModule module,
      Provider<PhotoLocalStorage> photoLocalStorageProvider,
      Provider<PhotoRemoteStorage> photoRemoteStorageProvider,
      Provider<PhotoCompressor> photoCompressorProvider,
      Provider<Connectivity> connectivityProvider) {
    // The asserts guard construction only when assertions are enabled; otherwise a null provider
    // shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert photoLocalStorageProvider != null;
    this.photoLocalStorageProvider = photoLocalStorageProvider;
    assert photoRemoteStorageProvider != null;
    this.photoRemoteStorageProvider = photoRemoteStorageProvider;
    assert photoCompressorProvider != null;
    this.photoCompressorProvider = photoCompressorProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public PhotoStorage get() {
    // Providers are called left to right, local storage first and connectivity last. One that
    // throws prevents the remaining provider calls and the module call.
    return Preconditions.checkNotNull(
        module.photoStorage(
            photoLocalStorageProvider.get(),
            photoRemoteStorageProvider.get(),
            photoCompressorProvider.get(),
            connectivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoStorage> create(
      RepositoryModule module,
      Provider<PhotoLocalStorage> photoLocalStorageProvider,
      Provider<PhotoRemoteStorage> photoRemoteStorageProvider,
      Provider<PhotoCompressor> photoCompressorProvider,
      Provider<Connectivity> connectivityProvider) {
    return new RepositoryModule_PhotoStorageFactory(
        module,
        photoLocalStorageProvider,
        photoRemoteStorageProvider,
        photoCompressorProvider,
        connectivityProvider);
  }
}
