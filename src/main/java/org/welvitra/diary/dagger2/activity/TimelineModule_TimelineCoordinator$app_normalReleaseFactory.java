/*
 * Produces a TimelineCoordinator from six dependencies: a Preference, a PhotosDownloader, the
 * timeline view state, the schedulers, a PhotoStorage and the repositories. get fetches each from
 * its provider and passes all six to TimelineModule.timelineCoordinator$app_normalRelease, a
 * method name used here exactly as written. Nothing is cached, so every get call repeats all six
 * provider lookups and the module call. create takes the module and the six providers in the same
 * order as the constructor and returns a new factory. The field, constructor, create and
 * module-call orders all match, so a change to one needs the same change in the others.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.PhotosDownloader;
import org.welvitra.diary.appcore.component.Preference;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator;
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState;

public final class TimelineModule_TimelineCoordinator$app_normalReleaseFactory
    implements Factory<TimelineCoordinator> {
  private final TimelineModule module;

  /**
   * Supplies the Preference passed as the module's first argument.
   */
  private final Provider<Preference> preferenceProvider;

  /**
   * Supplies the PhotosDownloader passed as the module's second argument.
   */
  private final Provider<PhotosDownloader> photosDownloaderProvider;

  private final Provider<TimelineViewState> viewStateProvider;

  private final Provider<Schedulers> schedulersProvider;

  /**
   * Supplies the PhotoStorage passed as the fifth argument; the timeline view controller factory
   * in this package also takes a PhotoStorage provider.
   */
  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<Repositories> repositoriesProvider;

  public TimelineModule_TimelineCoordinator$app_normalReleaseFactory(
      TimelineModule module,
      Provider<Preference> preferenceProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<TimelineViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Repositories> repositoriesProvider) {
    // All seven asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null fails later, when get is first called.
    assert module != null;
    this.module = module;
    assert preferenceProvider != null;
    this.preferenceProvider = preferenceProvider;
    assert photosDownloaderProvider != null;
    this.photosDownloaderProvider = photosDownloaderProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
  }

  @Override
  public TimelineCoordinator get() {
    // Providers are asked strictly left to right, in the order listed below, before the module
    // method runs. If the module returns null, checkNotNull throws NullPointerException with the
    // message given rather than handing null to the graph.
    return Preconditions.checkNotNull(
        module.timelineCoordinator$app_normalRelease(
            preferenceProvider.get(),
            photosDownloaderProvider.get(),
            viewStateProvider.get(),
            schedulersProvider.get(),
            photoStorageProvider.get(),
            repositoriesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order matches the constructor, so callers must supply the six providers in the
   * order preference, downloader, view state, schedulers, photo storage, repositories.
   */
  public static Factory<TimelineCoordinator> create(
      TimelineModule module,
      Provider<Preference> preferenceProvider,
      Provider<PhotosDownloader> photosDownloaderProvider,
      Provider<TimelineViewState> viewStateProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<Repositories> repositoriesProvider) {
    return new TimelineModule_TimelineCoordinator$app_normalReleaseFactory(
        module,
        preferenceProvider,
        photosDownloaderProvider,
        viewStateProvider,
        schedulersProvider,
        photoStorageProvider,
        repositoriesProvider);
  }

}
