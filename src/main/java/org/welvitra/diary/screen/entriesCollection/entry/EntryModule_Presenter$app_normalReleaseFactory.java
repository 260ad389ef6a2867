/*
 * Builds the EntryCoordinator by resolving twelve dependency providers and passing their values to
 * the entry module's presenter method, in the order that method takes them. The factory holds only
 * providers, not values, so nothing is resolved until get is called, and every get resolves all
 * twelve again. Any caching comes from the caller: DaggerEntryInjector wraps this factory in
 * DoubleCheck, so the presenter method runs once per injector. A null coordinator from the module
 * is turned into a NullPointerException.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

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
import org.welvitra.diary.appcore.presentation.feature.commentsList.CommentsListCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryCoordinator;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryInfo;
import org.welvitra.diary.appcore.presentation.screen.entry.EntryViewState;

public final class EntryModule_Presenter$app_normalReleaseFactory
    implements Factory<EntryCoordinator> {
  /**
   * The module whose presenter method actually constructs the coordinator. This factory only
   * gathers its arguments.
   */
  private final EntryModule module;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<PreferenceEditor> preferenceEditorProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PlaceFinder> placeFinderProvider;

  private final Provider<CoordinateProvider> coordinateProviderProvider;

  private final Provider<ProcessKeeper> processKeeperProvider;

  private final Provider<PhotoStorage> photoStorageProvider;

  /**
   * May depend on the EntryInfo provider below. When both are cached, as they are in
   * DaggerEntryInjector, the view state and the coordinator are given the same EntryInfo.
   */
  private final Provider<EntryViewState> entryViewStateProvider;

  private final Provider<EntryInfo> entryInfoProvider;

  private final Provider<SwatchExtractor> swatchExtractorProvider;

  private final Provider<Environment> environmentProvider;

  /**
   * The coordinator receives the comments-list coordinator directly, so the comments list is
   * reached through this object rather than through a separate lookup.
   */
  private final Provider<CommentsListCoordinator> commentsListCoordinatorProvider;

  public EntryModule_Presenter$app_normalReleaseFactory(
      EntryModule module,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PlaceFinder> placeFinderProvider,
      Provider<CoordinateProvider> coordinateProviderProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntryViewState> entryViewStateProvider,
      Provider<EntryInfo> entryInfoProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<Environment> environmentProvider,
      Provider<CommentsListCoordinator> commentsListCoordinatorProvider) {
    // These asserts only run when assertions are enabled. The callers pass providers that
    // initialize has already created, so a null here would show up later as a NullPointerException
    // in get.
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
    assert coordinateProviderProvider != null;
    this.coordinateProviderProvider = coordinateProviderProvider;
    assert processKeeperProvider != null;
    this.processKeeperProvider = processKeeperProvider;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert entryViewStateProvider != null;
    this.entryViewStateProvider = entryViewStateProvider;
    assert entryInfoProvider != null;
    this.entryInfoProvider = entryInfoProvider;
    assert swatchExtractorProvider != null;
    this.swatchExtractorProvider = swatchExtractorProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
    assert commentsListCoordinatorProvider != null;
    this.commentsListCoordinatorProvider = commentsListCoordinatorProvider;
  }

  /**
   * The argument expressions run left to right. If the view state is requested first, its factory
   * resolves EntryInfo, and the later entryInfoProvider.get() returns the cached instance instead
   * of building a second one.
   */
  @Override
  public EntryCoordinator get() {
    return Preconditions.checkNotNull(
        module.presenter$app_normalRelease(
            permissionHelperProvider.get(),
            preferenceEditorProvider.get(),
            repositoriesProvider.get(),
            placeFinderProvider.get(),
            coordinateProviderProvider.get(),
            processKeeperProvider.get(),
            photoStorageProvider.get(),
            entryViewStateProvider.get(),
            entryInfoProvider.get(),
            swatchExtractorProvider.get(),
            environmentProvider.get(),
            commentsListCoordinatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory with no shared state on each call. Callers that need a single
   * coordinator must wrap the result themselves, as DaggerEntryInjector does with DoubleCheck.
   */
  public static Factory<EntryCoordinator> create(
      EntryModule module,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<PreferenceEditor> preferenceEditorProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PlaceFinder> placeFinderProvider,
      Provider<CoordinateProvider> coordinateProviderProvider,
      Provider<ProcessKeeper> processKeeperProvider,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntryViewState> entryViewStateProvider,
      Provider<EntryInfo> entryInfoProvider,
      Provider<SwatchExtractor> swatchExtractorProvider,
      Provider<Environment> environmentProvider,
      Provider<CommentsListCoordinator> commentsListCoordinatorProvider) {
    return new EntryModule_Presenter$app_normalReleaseFactory(
        module,
        permissionHelperProvider,
        preferenceEditorProvider,
        repositoriesProvider,
        placeFinderProvider,
        coordinateProviderProvider,
        processKeeperProvider,
        photoStorageProvider,
        entryViewStateProvider,
        entryInfoProvider,
        swatchExtractorProvider,
        environmentProvider,
        commentsListCoordinatorProvider);
  }
}
