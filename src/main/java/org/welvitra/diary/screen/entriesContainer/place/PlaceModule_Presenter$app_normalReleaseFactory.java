/*
 * Adapts PlaceModule's presenter method to a Provider of PlaceCoordinator. The factory holds the
 * module and seven providers; each get() resolves all seven in parameter order, hands them to
 * presenter$app_normalRelease and throws NullPointerException if the module returns null. It keeps
 * no instance between calls, which is why DaggerPlaceComponent wraps it in DoubleCheck to get a
 * single coordinator per component.
 */
package org.welvitra.diary.screen.entriesContainer.place;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.data.repository.Repositories;
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository;
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;

public final class PlaceModule_Presenter$app_normalReleaseFactory
    implements Factory<PlaceCoordinator> {
  private final PlaceModule placeModule;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<EntriesListCoordinator> entriesListCoordinatorProvider;

  private final Provider<PlaceViewState> viewStateProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Arguments are checked only by assert, so with assertions disabled a null provider is stored
   * and fails with NullPointerException on the first get().
   */
  public PlaceModule_Presenter$app_normalReleaseFactory(
      PlaceModule placeModule,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<PlaceViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    assert placeModule != null;
    this.placeModule = placeModule;
    assert placeRepositoryProvider != null;
    this.placeRepositoryProvider = placeRepositoryProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert entriesListCoordinatorProvider != null;
    this.entriesListCoordinatorProvider = entriesListCoordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public PlaceCoordinator get() {
    // Every call runs the module method again; unscoped inputs such as the realm or schedulers
    // providers are asked afresh each time, while scoped ones like the entries list coordinator
    // return their cached instance.
    return Preconditions.checkNotNull(
        placeModule.presenter$app_normalRelease(
            placeRepositoryProvider.get(),
            repositoriesProvider.get(),
            photoStorageProvider.get(),
            entriesListCoordinatorProvider.get(),
            viewStateProvider.get(),
            realmProvider.get(),
            schedulersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, used by DaggerPlaceComponent.initialize.
   */
  public static Factory<PlaceCoordinator> create(
      PlaceModule placeModule,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> entriesListCoordinatorProvider,
      Provider<PlaceViewState> viewStateProvider,
      Provider<Realm> realmProvider,
      Provider<Schedulers> schedulersProvider) {
    return new PlaceModule_Presenter$app_normalReleaseFactory(
        placeModule,
        placeRepositoryProvider,
        repositoriesProvider,
        photoStorageProvider,
        entriesListCoordinatorProvider,
        viewStateProvider,
        realmProvider,
        schedulersProvider);
  }
}
