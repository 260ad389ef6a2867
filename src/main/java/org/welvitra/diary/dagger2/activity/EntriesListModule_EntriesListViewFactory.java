/*
 * Supplies an EntriesListViewController by asking EntriesListModule to build one from a
 * PhotoStorage, an EntriesListCoordinator and an EntriesListViewState. The constructor or create
 * stores the module and three providers once. Each get() then pulls one value from every provider
 * and passes them to module.entriesListView, rejecting a null result.
 */
package org.welvitra.diary.dagger2.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.data.repository.photo.storage.PhotoStorage;
import org.welvitra.diary.feature.entriesList.EntriesListCoordinator;
import org.welvitra.diary.feature.entriesList.EntriesListViewController;
import org.welvitra.diary.feature.entriesList.EntriesListViewState;

public final class EntriesListModule_EntriesListViewFactory implements Factory<EntriesListViewController> {
  private final EntriesListModule module;

  private final Provider<PhotoStorage> photoStorageProvider;

  private final Provider<EntriesListCoordinator> coordinatorProvider;

  private final Provider<EntriesListViewState> viewStateProvider;

  public EntriesListModule_EntriesListViewFactory(
      EntriesListModule module,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> coordinatorProvider,
      Provider<EntriesListViewState> viewStateProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored silently and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert photoStorageProvider != null;
    this.photoStorageProvider = photoStorageProvider;
    assert coordinatorProvider != null;
    this.coordinatorProvider = coordinatorProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public EntriesListViewController get() {
    // Nothing is cached, so each call builds the controller again. Java evaluates the arguments
    // left to right, so the providers are asked in the order photo storage, coordinator, view
    // state. A null from the module method raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.entriesListView(
            photoStorageProvider.get(), coordinatorProvider.get(), viewStateProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that returns the same object typed as the Factory
   * interface.
   */
  public static Factory<EntriesListViewController> create(
      EntriesListModule module,
      Provider<PhotoStorage> photoStorageProvider,
      Provider<EntriesListCoordinator> coordinatorProvider,
      Provider<EntriesListViewState> viewStateProvider) {
    return new EntriesListModule_EntriesListViewFactory(
        module, photoStorageProvider, coordinatorProvider, viewStateProvider);
  }
}
