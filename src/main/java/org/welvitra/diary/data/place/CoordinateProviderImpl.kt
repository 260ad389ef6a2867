/*
 * Gives the device's last known location and the street address for a coordinate, both as Maybe
 * values. getCoordinate turns the fused location client's asynchronous lastLocation task into a
 * Maybe that emits a LatLgn or completes empty. getAddressFromCoordinate waits until subscription
 * to run the lookup in Utils.
 */
package org.welvitra.diary.data.place

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.RuntimeExecutionException
import io.reactivex.Maybe
import org.welvitra.diary.appcore.component.CoordinateProvider
import org.welvitra.diary.appcore.entity.LatLgn
import org.welvitra.diary.utils.Utils

class CoordinateProviderImpl(private val context: Context): CoordinateProvider {
    @SuppressLint("MissingPermission")
    override fun getCoordinate(): Maybe<LatLgn> {
        return Maybe.create { emitter ->
            try {
                LocationServices.getFusedLocationProviderClient(context)
                        .lastLocation
                        .addOnCompleteListener { task ->
                            if (task.isSuccessful && task.result != null) {
                                val result = task.result!!
                                emitter.onSuccess(LatLgn(result.latitude, result.longitude))
                            } else {
                                emitter.onComplete()
                            }
                        }
            } catch (e: RuntimeExecutionException) {
                emitter.onComplete()
            }

        }
    }

    override fun getAddressFromCoordinate(latLng: LatLgn): Maybe<String> {
        // If the lookup returns null, fromCallable completes the Maybe empty instead of emitting.
        return Maybe.fromCallable { Utils.getAddressFromLatLng(context, latLng) }
    }
}
