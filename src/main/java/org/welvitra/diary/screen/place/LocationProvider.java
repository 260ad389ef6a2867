/*
 * Connects a GoogleApiClient with the Places and location services APIs, then reports the device's
 * location and nearby places. After connect(), onConnected sends the last known location to the
 * callback. When there is none, it starts high-accuracy updates that reach the callback through
 * onLocationChanged. In the same step it asks for the current place likelihoods and, if a subject
 * was given, publishes them as a map of place to likelihood. disconnect() stops the updates and
 * then the client, and onConnectionFailed tries a resolution when it can.
 */
package org.welvitra.diary.screen.place;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.PlaceLikelihood;
import com.google.android.gms.location.places.PlaceLikelihoodBuffer;
import com.google.android.gms.location.places.Places;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashMap;

import org.welvitra.diary.appcore.entity.Place;
import org.welvitra.diary.business.placeFinder.GooglePlacesFinderImpl;

public class LocationProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public static final String TAG = "LocationProvider";
    private GoogleApiClient googleApiClient;
    private LocationCallback callback;
    /**
     * Optional: when it is null, onConnected skips the place lookup.
     */
    private PublishSubject<LinkedHashMap<Place, Float>> subject;
    private LocationRequest locationRequest;
    /**
     * Kept so that onConnectionFailed can start a resolution when the context is an Activity.
     */
    private Context context;

    public interface LocationCallback {
        void handleNewLocation(Location location);
    }

    public LocationProvider(Context context, LocationCallback callback, PublishSubject<LinkedHashMap<Place, Float>> subject) {
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .addApi(LocationServices.API)
                .build();

        this.callback = callback;
        this.subject = subject;

        Log.e(TAG, "LocationProvider: create");
        // Asks for high-accuracy fixes about every 10 s, and accepts them as often as every 1 s
        // when they are available sooner.
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(10 * 1000)        // 10 seconds, in milliseconds
                .setFastestInterval(1 * 1000);
        this.context = context;
    }

    public void connect() {
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        }
    }

    public boolean isConnect() {
        return googleApiClient.isConnected();
    }

    public void disconnect() {
        // Updates are removed while the client is still connected, because the fused location call
        // needs a connected client. A client that is not connected is left untouched.
        if (googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(
                    googleApiClient, this);
            googleApiClient.disconnect();
        }
    }


    @Override
    public void onConnected(Bundle bundle) {
        Log.e(TAG, "Location services connected.");
        Location location = LocationServices.FusedLocationApi.getLastLocation(
                googleApiClient);
        // With no cached fix, subscribe to updates. They keep arriving through onLocationChanged
        // until disconnect() removes them, not just once.
        if (location == null) {
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient, locationRequest, this);
        } else {
            callback.handleNewLocation(location);
        }

        if (subject != null) {
            Log.e(TAG, "setup result callback");
            // getCurrentPlace yields a PlaceLikelihoodBuffer, so the raw ResultCallback's result
            // is cast to that type.
            Places.PlaceDetectionApi.getCurrentPlace(googleApiClient, null).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(@NonNull Result result) {
                    handleBuffer((PlaceLikelihoodBuffer) result);
                }

                public void handleBuffer(@NonNull PlaceLikelihoodBuffer placeLikelihoods) {
                    // LinkedHashMap keeps the buffer's order. If two converted places are equal,
                    // the later likelihood replaces the earlier one.
                    LinkedHashMap<Place, Float> map = new LinkedHashMap<>();
                    for (PlaceLikelihood placeLikelihood : placeLikelihoods) {
                        map.put(GooglePlacesFinderImpl.Companion.convertGooglePlaceToPlace(placeLikelihood.getPlace()), placeLikelihood.getLikelihood());
                    }
                    // The buffer is released once every entry has been converted, before the map
                    // goes to subscribers.
                    placeLikelihoods.release();
                    subject.onNext(map);
                    Log.e(TAG, "onLocationChanged fire locationLikelihood");
                }
            });
        } else {
            Log.e(TAG, "onLocationChanged: subject null");
        }


    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Starting a resolution needs an Activity. With any other context, or when there is no
        // resolution, the error code is only logged. The Activity receives the outcome under
        // request code 9000.
        if (connectionResult.hasResolution() && context instanceof Activity) {
            try {
                connectionResult.startResolutionForResult((Activity) context, 9000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "Location services connection failed with code  " + connectionResult.getErrorCode());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.e(TAG, "onLocationChanged: ");
        // The callback is used without a null check here and in onConnected, so the constructor's
        // callback must not be null.
        callback.handleNewLocation(location);
    }
}
