/*
 * Fills the map activity's injected fields from two providers. The presenter goes through the base
 * activity's injector, and the location provider is written straight into the activity's field.
 * Each injection pulls a fresh value from both providers.
 */
package org.welvitra.diary.screen.place.mapView;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.welvitra.diary.OldBaseActivity_MembersInjector;
import org.welvitra.diary.screen.place.LocationProvider;

public final class MapViewViewController_MembersInjector implements MembersInjector<MapViewViewController> {
  private final Provider<MapViewPresenter> presenterProvider;

  private final Provider<LocationProvider> locationProviderProvider;

  public MapViewViewController_MembersInjector(
      Provider<MapViewPresenter> presenterProvider,
      Provider<LocationProvider> locationProviderProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
  }

  public static MembersInjector<MapViewViewController> create(
      Provider<MapViewPresenter> presenterProvider,
      Provider<LocationProvider> locationProviderProvider) {
    return new MapViewViewController_MembersInjector(presenterProvider, locationProviderProvider);
  }

  @Override
  public void injectMembers(MapViewViewController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field is set through the base activity's injector rather than written here.
    OldBaseActivity_MembersInjector.injectPresenter(
        instance, presenterProvider);
    // Direct field write, so locationProvider must stay visible within this package for this to
    // compile.
    instance.locationProvider = locationProviderProvider.get();
  }

  /**
   * Sets only the location provider; unlike injectMembers, it does not check the instance for null
   * first.
   */
  public static void injectLocationProvider(
      MapViewViewController instance, Provider<LocationProvider> locationProviderProvider) {
    instance.locationProvider = locationProviderProvider.get();
  }
}
