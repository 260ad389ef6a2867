/*
 * Fills the injectable fields of a PhotoUploadJobService from four providers: repositories, photo
 * storage, connectivity and the preference editor. A caller builds it with create() and then calls
 * injectMembers on an existing service; each call asks every provider again, so any reuse of the
 * same objects comes from the providers themselves.
 */
package org.welvitra.diary.database;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Connectivity;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;

public final class PhotoUploadJobService_MembersInjector
    implements MembersInjector<PhotoUploadJobService> {
  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Connectivity> connectivityProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  public PhotoUploadJobService_MembersInjector(
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    // These asserts run only with assertions enabled; without them a null provider is stored and
    // fails later, in injectMembers.
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert connectivityProvider != null;
    this.connectivityProvider = connectivityProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
  }

  public static MembersInjector<PhotoUploadJobService> create(
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Connectivity> connectivityProvider,
      Provider<PreferenceEditor> preferenceEditorProvider) {
    return new PhotoUploadJobService_MembersInjector(
        repositoriesProvider, photoStorageProvider, connectivityProvider, preferenceEditorProvider);
  }

  @Override
  public void injectMembers(PhotoUploadJobService instance) {
    // Fails before any provider is asked for a value, so a null service leaves all providers
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repositories = repositoriesProvider.get();
    instance.photoStorage = photoStorageProvider.get();
    instance.connectivity = connectivityProvider.get();
    // The PreferenceEditor lands in a field named preference; the name and the type differ, so
    // look for that field when tracing it.
    instance.preference = preferenceEditorProvider.get();
  }
}
