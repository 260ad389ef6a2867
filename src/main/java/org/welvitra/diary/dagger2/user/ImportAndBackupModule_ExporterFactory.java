/*
 * Wires an Exporter for dependency injection: get() fetches a PhotoStorage, Repositories, Firebase
 * and Connectivity from their providers and hands all four to ImportAndBackupModule.exporter. Java
 * evaluates the arguments left to right, so the providers are queried in that order on each call.
 * A fresh module call is made every time because nothing is cached. A null from the module is
 * turned into a NullPointerException carrying the message shown, so callers never receive null.
 */
package org.welvitra.diary.dagger2.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.data.Exporter;
import org.welvitra.diary.appcore.data.firebase.Firebase;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;

public final class ImportAndBackupModule_ExporterFactory implements Factory<Exporter> {
  private final ImportAndBackupModule module;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<Firebase> firebaseProvider;

  private final Provider<Connectivity> connectivityProvider;

  public ImportAndBackupModule_ExporterFactory(
      ImportAndBackupModule module,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Firebase> firebaseProvider,
      Provider<Connectivity> connectivityProvider) {
    // Assertions are disabled by default in Java, so these guards do nothing unless enabled and do
    // not replace the null check in get().
    assert module != null;
    this.module = module;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public Exporter get() {
    return Preconditions.checkNotNull(
        module.exporter(
            photoStorageProvider.get(),
            repositoriesProvider.get(),
            firebaseProvider.get(),
            connectivityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Exporter> create(
      ImportAndBackupModule module,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<Firebase> firebaseProvider,
      Provider<Connectivity> connectivityProvider) {
    return new ImportAndBackupModule_ExporterFactory(
        module,
        photoStorageProvider,
        repositoriesProvider,
        firebaseProvider,
        connectivityProvider);
  }
}
