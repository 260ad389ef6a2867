/*
 * Dagger module for the map screen that provides its presenter, model, location callback and
 * location provider, each marked @ActivityScope. Dagger resolves the presenter's model through
 * provideModel, so every presenter is built on a fresh MapViewModel unless the scope caches it.
 * The view controller given to the constructor does double duty: provideCallback returns it as the
 * location callback, and provideLocationProvider passes it twice to the LocationProvider
 * constructor.
 */
package org.welvitra.diary.dagger2;

import com.google.android.gms.maps.model.LatLng;

import dagger.Provides;

import org.welvitra.diary.dagger2.scope.ActivityScope;
import org.welvitra.diary.screen.place.LocationProvider;
import org.welvitra.diary.screen.place.mapView.MapViewModel;
import org.welvitra.diary.screen.place.mapView.MapViewPresenter;
import org.welvitra.diary.screen.place.mapView.MapViewViewController;

@dagger.Module
public class MapViewModule {
    MapViewViewController viewController;
    LatLng location;

    public MapViewModule(MapViewViewController viewController, LatLng location) {
        this.viewController = viewController;
        this.location = location;
    }

    @Provides
    @ActivityScope
    MapViewPresenter providePresenter( MapViewModel model ) {
        return new MapViewPresenter(model);
    }

    @Provides
    @ActivityScope
    MapViewModel provideModel () {
        return new MapViewModel();
    }

    @Provides
    @ActivityScope
    LocationProvider.LocationCallback provideCallback () {
        return viewController;
    }

    @Provides
    @ActivityScope
    LocationProvider provideLocationProvider () {
        return new LocationProvider(viewController,viewController,null);
    }
}
