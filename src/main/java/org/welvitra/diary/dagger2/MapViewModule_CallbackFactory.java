/*
 * Dagger factory for the map screen's location callback, which it gets from
 * MapViewModule.provideCallback. create ties one factory to one module, and get asks that module
 * on every call. proxyCallback calls the module directly and so skips the null check that get
 * applies.
 */
package org.welvitra.diary.dagger2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.welvitra.diary.screen.place.LocationProvider;

public final class MapViewModule_CallbackFactory implements Factory<LocationProvider.LocationCallback> {
  private final MapViewModule module;

  public MapViewModule_CallbackFactory(MapViewModule module) {
    // A Java assert runs only when assertions are enabled with -ea; otherwise a null module is
    // stored here and fails later, inside get.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocationProvider.LocationCallback get() {
    // Throws NullPointerException with this message if the module returns null, so a null callback
    // never reaches an injection site.
    return Preconditions.checkNotNull(
        module.provideCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider.LocationCallback> create(MapViewModule module) {
    return new MapViewModule_CallbackFactory(module);
  }

  /** Proxies {@link MapViewModule#provideCallback()}. */
  public static LocationProvider.LocationCallback proxyCallback(MapViewModule instance) {
    return instance.provideCallback();
  }
}
