/*
 * Dagger factory for the map presenter. get pulls a model from modelProvider and passes it to
 * MapViewModule.providePresenter, so building a presenter also builds or fetches a model. Whether
 * two presenters share one model depends only on what modelProvider returns. proxyPresenter takes
 * an explicit model and skips both the provider and the null check.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.welvitra.diary.screen.place.mapView.MapViewModel;
import org.welvitra.diary.screen.place.mapView.MapViewPresenter;

public final class MapViewModule_PresenterFactory implements Factory<MapViewPresenter> {
  private final MapViewModule module;

  /**
   * Source of the model handed to each new presenter. It is read again on every get, not once at
   * construction.
   */
  private final Provider<MapViewModel> modelProvider;

  public MapViewModule_PresenterFactory(MapViewModule module, Provider<MapViewModel> modelProvider) {
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override
  public MapViewPresenter get() {
    // The model is resolved before the presenter is built, so any failure in building the model
    // surfaces here, inside the presenter's get.
    return Preconditions.checkNotNull(
        module.providePresenter(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapViewPresenter> create(
      MapViewModule module, Provider<MapViewModel> modelProvider) {
    return new MapViewModule_PresenterFactory(module, modelProvider);
  }

  /** Proxies {@link MapViewModule#providePresenter(MapViewModel)}. */
  public static MapViewPresenter proxyPresenter(MapViewModule instance, MapViewModel model) {
    return instance.providePresenter(model);
  }
}
