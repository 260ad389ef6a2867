/*
 * Dagger factory for the map screen's LocationProvider, taken from
 * MapViewModule.provideLocationProvider. Each get call builds a new provider with no caching of
 * its own, and a null result throws NullPointerException. proxyLocationProvider calls the module
 * directly and leaves out that null check.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.place.LocationProvider;

public final class MapViewModule_LocationProviderFactory implements Factory<LocationProvider> {
  private final MapViewModule module;

  public MapViewModule_LocationProviderFactory(MapViewModule module) {
    // Checked only under -ea; without it a null module passes and fails at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationProvider get() {
    return Preconditions.checkNotNull(
        module.provideLocationProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(MapViewModule module) {
    return new MapViewModule_LocationProviderFactory(module);
  }

  /** Proxies {@link MapViewModule#provideLocationProvider()}. */
  public static LocationProvider proxyLocationProvider(MapViewModule instance) {
    return instance.provideLocationProvider();
  }
}
