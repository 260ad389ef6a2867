/*
 * Presenter for the map screen. When a view attaches, it subscribes to the view's map-ready
 * subject, and on each emission it asks the view to place a marker at its initial coordinates. The
 * subscription goes into the base presenter's auto-dispose list. The view contract bundles the
 * map-ready callback, the location callback, and the marker and camera operations.
 */
package org.welvitra.diary.screen.place.mapView;

import android.support.annotation.NonNull;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import org.welvitra.diary.screen.base.mvp.BasePresenter;
import org.welvitra.diary.screen.place.LocationProvider;

public class MapViewPresenter extends BasePresenter<MapViewPresenter.ViewController, MapViewModel>{
    public MapViewPresenter(MapViewModel model) {
        super(model);
    }

    @Override
    public void onViewAttached(@NonNull ViewController viewController) {
        super.onViewAttached(viewController);
        // PublishSubject does not replay, so the view must attach before the map becomes ready, or
        // the marker request for that emission is never made.
        addToAutoDisposes(viewController.onMapReadySubject().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                viewController.setMarkerToInitLatLng();
            }
        }));
    }

    public interface ViewController extends OnMapReadyCallback, org.welvitra.diary.screen.base.mvp.ViewController, LocationProvider.LocationCallback {
        void setMarker(LatLng latLng);
        void moveCamera(LatLng latLng);
        PublishSubject<Object> onMapReadySubject();
        void setMarkerToInitLatLng();
    }
}
