/*
 * Supplies the device's last known position and a reverse-geocoded place description, both as
 * Reaktive Maybe values. getCoordinate wraps the fused location client's asynchronous callback: it
 * emits a LatLgn when a location exists, and completes empty when there is none or an exception
 * occurs. getAddressFromCoordinate asks the platform Geocoder for one address and builds a
 * PlaceInfo.NotManaged from its lines. It yields an empty Maybe when there is no geocoder, the
 * first line is blank, or an error occurs, and it logs only errors that are not IOException.
 */
package app.ixbetro.ixbetro.component

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.maybe
import com.badoo.reaktive.maybe.maybeFromFunction
import com.badoo.reaktive.maybe.notNull
import com.badoo.reaktive.maybe.onErrorReturn
import com.google.android.gms.location.LocationServices

import common.stringStackTrace

import entity.LatLgn

import java.io.IOException
import java.util.Locale

import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.getStringStackTrace

class CoordinateProviderImpl(private val context: Context) : CoordinateProvider {
    /**
     * The permission check is suppressed for lint; any exception thrown here or inside the
     * callback ends the Maybe empty rather than with an error.
     */
    @SuppressLint("MissingPermission")
    override fun getCoordinate(): Maybe<LatLgn> {
        return maybe {
            try {
                val fusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(context)

                // The emitter is signalled later, from the task's completion callback, not within
                // the maybe block itself.
                fusedLocationClient.lastLocation.addOnCompleteListener { task ->
                    try {
                        // task.result throws if the task failed, and that exception lands in the
                        // catch below.
                        val location: Location? = task.result
                        if (location != null) {
                            val latitude = location.latitude
                            val longitude = location.longitude
                            val latlgn = LatLgn(latitude, longitude)
                            it.onSuccess(latlgn)
                        } else {
                            // With no last known location, the Maybe completes without a value.
                            it.onComplete()
                        }
                    } catch (e: Throwable) {
                        // a failed location lookup completes empty instead of erroring
                        it.onComplete()
                    }
                }
            } catch (exception: Throwable) {
                it.onComplete()
            }

        }

    }

    override fun getAddressFromCoordinate(latLng: LatLgn): Maybe<PlaceInfo.NotManaged> {
        return maybeFromFunction {
            if (Geocoder.isPresent()) {
                val geocoder = Geocoder(context, Locale.getDefault())
                // At most one result is requested; a null or empty list makes the block return
                // null.
                val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                addresses?.firstOrNull()?.let {
                    // An address whose first line is blank counts as no result.
                    val address = if (it.getAddressLine(0).isNullOrBlank()) null else it
                    address?.let { address ->
                        val address0 = address.getAddressLine(0)
                        // Example: the first line "12 Main St, Springfield, IL 62704, USA" gives
                        // "12 Main St, Springfield, IL 62704", because joinToString's default
                        // separator is also ", ".
                        val location = address0.split(", ").take(3).joinToString()
                        // Joins every address line from 0 through maxAddressLineIndex inclusive
                        // into the full address text.
                        val address2 = (0..address.maxAddressLineIndex).joinToString { i ->
                            address.getAddressLine(i)
                        }
                        PlaceInfo.NotManaged(location, address2, latLng, null, "None")
                    }
                }
            } else {
                null
            }
        }.onErrorReturn {
            if (it !is IOException) {
                loge { "CoordinateProviderImpl getAddressFromCoordinate: exception ${it.getStringStackTrace()}" }
                logException(it)
            }
            null
        }.notNull()
    }
}
