package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.photo.PhotosDownloader;
import org.welvitra.diary.data.repository.EntryRepository;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.photo.PhotoRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.data.repository.todoSection.TodoSectionRepository;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class EntriesListModule_EntriesListPresenter$app_normalReleaseFactory
    implements Factory<EntriesListCoordinator> {
  private final EntriesListModule module;

  private final Provider<EntryRepository> entryRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<TodoSectionRepository> todoSectionRepositoryProvider;

  /**
   * Holds a PreferenceEditor provider despite the field name; it supplies the fourth module
   * argument.
   */
  private final Provider<PreferenceEditor> preferenceProvider;

  private final Provider<PhotosDownloader> photosDownloaderProvider;

  private final Provider<EntriesListViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Repositories> repositoriesProvider;

  /**
   * All eleven parameters have distinct types, so a misordered call fails to compile instead of
   * miswiring dependencies.
   */
  public EntriesListModule_EntriesListPresenter$app_normalReleaseFactory(
      EntriesListModule module,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<TodoSectionRepository> todoSectionRepositoryProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<EntriesListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Repositories> repositoriesProvider) {
    // These asserts are skipped unless assertions are enabled, so a missing provider otherwise
    // shows up only when get fails with NullPointerException.
    assert module != null;
    this.module = module;
    assert entryRepositoryProvider != null;
    this.entryRepositoryProvider = entryRepositoryProvider;
    assert photoRepositoryProvider != null;
    this.photoRepositoryProvider = photoRepositoryProvider;
    assert todoSectionRepositoryProvider != null;
    this.todoSectionRepositoryProvider = todoSectionRepositoryProvider;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert photosDownloaderProvider != null;
    this.photosDownloaderProvider = photosDownloaderProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public EntriesListCoordinator get() {
    return Preconditions.checkNotNull(
        module.entriesListPresenter$app_normalRelease(
            entryRepositoryProvider.get(),
            photoRepositoryProvider.get(),
            todoSectionRepositoryProvider.get(),
            preferenceProvider.get(),
            photosDownloaderProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            schedulersProvider.get(),
            photoStorageProvider.get(),
            repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor that returns the Factory interface, so callers can wrap
   * the result, for instance with DoubleCheck.provider, to keep a single coordinator.
   */
  public static Factory<EntriesListCoordinator> create(
      EntriesListModule module,
      Provider<EntryRepository> entryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<TodoSectionRepository> todoSectionRepositoryProvider,
      Provider<PreferenceEditor> preferenceProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<EntriesListViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Repositories> repositoriesProvider) {
    // Passes every argument straight through, in the order received.
    return new EntriesListModule_EntriesListPresenter$app_normalReleaseFactory(module, entryRepositoryProvider, photoRepositoryProvider, todoSectionRepositoryProvider, preferenceProvider, photosDownloaderProvider, viewStateProvider, realmProvider, schedulersProvider, photoStorageProvider, repositoriesProvider);
  }
}
