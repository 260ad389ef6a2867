/*
 * Adapts the module's coordinator method to the Factory interface. It keeps five dependency
 * providers, and on each get it pulls one value from each and passes them to the module in a fixed
 * order. No instance is cached here; the place picker component wraps this factory in DoubleCheck
 * to get a single coordinator.
 */
package org.welvitra.diary.feature.placePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.appcore.architecture.Logger;
import org.welvitra.diary.appcore.component.PlaceFinder;
import org.welvitra.diary.appcore.component.Schedulers;
import org.welvitra.diary.appcore.data.repository.Repositories;
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerCoordinator;
import org.welvitra.diary.appcore.presentation.feature.placePicker.PlacePickerViewState;

public final class PlacePickerModule_CoordinatorFactory implements Factory<PlacePickerCoordinator> {
  private final PlacePickerModule module;

  private final Provider<PlacePickerViewState> placePickerViewStateProvider;

  private final Provider<Repositories> repositoriesProvider;

  private final Provider<PlaceFinder> placeFinderProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<Logger> loggerProvider;

  public PlacePickerModule_CoordinatorFactory(
      PlacePickerModule module,
      Provider<PlacePickerViewState> placePickerViewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PlaceFinder> placeFinderProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only with assertions enabled. Without them a null provider is stored and
    // fails later inside get.
    assert module != null;
    this.module = module;
    assert placePickerViewStateProvider != null;
    this.placePickerViewStateProvider = placePickerViewStateProvider;
    assert repositoriesProvider != null;
    this.repositoriesProvider = repositoriesProvider;
    assert placeFinderProvider != null;
    this.placeFinderProvider = placeFinderProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PlacePickerCoordinator get() {
    // Each get calls every provider again, left to right from view state to logger, and builds a
    // new coordinator. A null from the module becomes a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.coordinator(
            placePickerViewStateProvider.get(),
            repositoriesProvider.get(),
            placeFinderProvider.get(),
            schedulersProvider.get(),
            loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments and makes the same checks as the constructor, returning the result as
   * the Factory interface.
   */
  public static Factory<PlacePickerCoordinator> create(
      PlacePickerModule module,
      Provider<PlacePickerViewState> placePickerViewStateProvider,
      Provider<Repositories> repositoriesProvider,
      Provider<PlaceFinder> placeFinderProvider,
      Provider<Schedulers> schedulersProvider,
      Provider<Logger> loggerProvider) {
    return new PlacePickerModule_CoordinatorFactory(
        module,
        placePickerViewStateProvider,
        repositoriesProvider,
        placeFinderProvider,
        schedulersProvider,
        loggerProvider);
  }
}
