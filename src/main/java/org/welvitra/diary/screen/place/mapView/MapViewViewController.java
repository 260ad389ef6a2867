/*
 * Activity that shows a map centred on a latitude and longitude passed in its launch intent.
 * onCreate reads the coordinates, then requests the map asynchronously. onMapReady stores the map,
 * centres it and pushes a value into the map-ready subject; the presenter answers by calling
 * setMarkerToInitLatLng, which drops a marker and animates the camera in. The location provider is
 * connected in onResume and disconnected in onPause.
 */
package org.welvitra.diary.screen.place.mapView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import org.welvitra.diary.MyApplication;
import org.welvitra.diary.OldBaseActivity;
import org.welvitra.diary.R;
import org.welvitra.diary.dagger2.DaggerMapViewComponent;
import org.welvitra.diary.dagger2.MapViewModule;
import org.welvitra.diary.dagger2.user.UserScopeInjector;
import org.welvitra.diary.screen.place.LocationProvider;

public class MapViewViewController extends OldBaseActivity<Void, MapViewPresenter> implements MapViewPresenter.ViewController {

    private LatLng initLatLng;
    private GoogleMap map;
    PublishSubject<Object> mapReadySubject = PublishSubject.create();

    @Inject LocationProvider locationProvider;

    @Override
    protected int getLayoutRes() {
        return R.layout.map_view_view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Filled before super.onCreate, so the coordinates are ready for any base setup step such
        // as inject, which hands them to MapViewModule. A missing extra becomes 0, giving the
        // point (0, 0).
        initLatLng = new LatLng(getIntent().getDoubleExtra("latitude", 0), getIntent().getDoubleExtra("longitude", 0));
        super.onCreate(savedInstanceState);

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Passes this activity as the callback. map stays null until onMapReady runs, so
        // setMarker, moveCamera and setMarkerToInitLatLng may only be called after that.
        mapFragment.getMapAsync(this);
    }

    public void connect() {
        locationProvider.connect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        connect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        locationProvider.disconnect();
    }

    @Override
    public void handleNewLocation(Location location) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        setMap(googleMap);
        // Only a signal for the presenter; its consumer takes Object and ignores the value.
        mapReadySubject.onNext(true);
    }

    @Override
    public void setMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions()
                .position(latLng);
        map.addMarker(options);
    }

    @Override
    public void moveCamera(LatLng latLng) {
        // Animated move to zoom level 18, unlike the instant jump in setMap.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
    }

    @Override
    public PublishSubject<Object> onMapReadySubject() {
        return mapReadySubject;
    }

    @Override
    public void setMarkerToInitLatLng() {
        MarkerOptions options = new MarkerOptions()
                .position(initLatLng);
        map.addMarker(options);
        moveCamera(initLatLng);
    }

    @SuppressLint("MissingPermission")
    public void setMap(GoogleMap googleMap) {
        map = googleMap;
        // Jumps without animation and keeps the current zoom, so the map opens at the point before
        // the marker step animates in closer.
        map.moveCamera(CameraUpdateFactory.newLatLng(initLatLng));
        // The user cannot zoom out below level 6.
        map.setMinZoomPreference(6);
        // SuppressLint only silences the lint check; location permission must already be granted,
        // or this call throws SecurityException.
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
    }

    @Override
    public void inject() {
        UserScopeInjector injector = MyApplication.get(this).getUserScopeInjector();
        // With no user-scope injector, the screen routes to login instead, and the @Inject fields,
        // locationProvider among them, are not set here.
        if (injector != null) DaggerMapViewComponent.builder()
                .userScopeInjector(injector).mapViewModule(new MapViewModule(this, initLatLng)).build().inject(MapViewViewController.this);
        else navigateToLoginView(false);
    }

    /**
     * Builds the launch intent; its extra keys must match the ones read in onCreate.
     */
    public static Intent getIntent(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, MapViewViewController.class);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        return intent;
    }
}
