/*
 * Dagger factory that supplies MapViewModel by calling MapViewModule.provideModel. The factory
 * holds no state beyond the module, so each get returns a new model and rejects a null result with
 * NullPointerException. proxyModel gives the raw module result with no check.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.place.mapView.MapViewModel;

public final class MapViewModule_ModelFactory implements Factory<MapViewModel> {
  private final MapViewModule module;

  public MapViewModule_ModelFactory(MapViewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MapViewModel get() {
    return Preconditions.checkNotNull(
        module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapViewModel> create(MapViewModule module) {
    return new MapViewModule_ModelFactory(module);
  }

  /** Proxies {@link MapViewModule#provideModel()}. */
  public static MapViewModel proxyModel(MapViewModule instance) {
    return instance.provideModel();
  }
}
