/*
 * Supplies the entry coordinator for the add-to-timeline screen by collecting eleven dependencies
 * from providers and passing them to the module's presenter method. In
 * DaggerAddToTimelineInjector, nine of these providers delegate to the user scope, while the view
 * state and entry info come from the module and are cached there. The factory stores only
 * providers and never holds a coordinator, so caching belongs to the DoubleCheck wrapper around
 * it. The constructor and create() take the dependencies in one fixed order, and get() passes them
 * to the module in that same order.
 */
package org.welvitra.diary.screen.entriesCollection.addToTimeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.component.CoordinateProvider;
import org.welvitra.diary.appcore.component.Environment;
import org.welvitra.diary.appcore.component.PermissionHelper;
import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.component.PreferenceEditor;
import org.welvitra.diary.appcore.component.ProcessKeeper;
import org.welvitra.diary.appcore.component.SwatchExtractor;
import org.welvitra.diary.appcore.data.photo.PhotoStorage;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;

public final class AddToTimelineModule_Presenter$app_normalReleaseFactory implements Factory<EntryCoordinator> {
  private final AddToTimelineModule module;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PlaceFinder> placeFinderProvider;

  private final Provider<CoordinateProvider> coordinateProvider;

  private final Provider<ProcessKeeper> processKeeperProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<EntryViewState> viewStateProvider;

  /**
   * The injector also gives this provider to the view state factory, so with DoubleCheck there the
   * coordinator and the view state receive one EntryInfo.
   */
  private final Provider<EntryInfo> entryInfoProvider;

  private final Provider<SwatchExtractor> swatchExtractorProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * Each argument is asserted non-null only when assertions are enabled; with them off, a null
   * provider is stored and fails later with NullPointerException inside get().
   */
  public AddToTimelineModule_Presenter$app_normalReleaseFactory(
      AddToTimelineModule module,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PlaceFinder> placeFinderProvider,
      Provider<CoordinateProvider> coordinateProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntryViewState> viewStateProvider,
      Provider<EntryInfo> entryInfoProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<Environment> environmentProvider) {
    assert module != null;
    this.module = module;
    assert permissionHelperProvider != null;
    this.permissionHelperProvider = permissionHelperProvider;
    assert preferenceEditorProvider != null;
    this.preferenceEditorProvider = preferenceEditorProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert placeFinderProvider != null;
    this.placeFinderProvider = placeFinderProvider;
    assert coordinateProvider != null;
    this.coordinateProvider = coordinateProvider;
    assert processKeeperProvider != null;
    this.processKeeperProvider = processKeeperProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert entryInfoProvider != null;
    this.entryInfoProvider = entryInfoProvider;
    assert swatchExtractorProvider != null;
    this.swatchExtractorProvider = swatchExtractorProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public EntryCoordinator get() {
    // Every provider is queried on each call, left to right in argument order, starting with the
    // permission helper and ending with the environment. If any provider throws, the module is
    // never called. A null coordinator from the module becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            permissionHelperProvider.get(),
            preferenceEditorProvider.get(),
            repositoriesProvider.get(),
            placeFinderProvider.get(),
            coordinateProvider.get(),
            processKeeperProvider.get(),
            photoStorageProvider.get(),
            viewStateProvider.get(),
            entryInfoProvider.get(),
            swatchExtractorProvider.get(),
            environmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same twelve arguments in the same order as the constructor. Every provider has a
   * distinct type argument, so swapping two of them would not compile.
   */
  public static Factory<EntryCoordinator> create(
      AddToTimelineModule module,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PlaceFinder> placeFinderProvider,
      Provider<CoordinateProvider> coordinateProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntryViewState> viewStateProvider,
      Provider<EntryInfo> entryInfoProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<Environment> environmentProvider) {
    return new AddToTimelineModule_Presenter$app_normalReleaseFactory(
        module,
        permissionHelperProvider,
        preferenceEditorProvider,
        repositoriesProvider,
        placeFinderProvider,
        coordinateProvider,
        processKeeperProvider,
        photoStorageProvider,
        viewStateProvider,
        entryInfoProvider,
        swatchExtractorProvider,
        environmentProvider);
  }
}
