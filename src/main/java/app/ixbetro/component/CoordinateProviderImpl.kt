/*
 * Gets the device's last known location and turns coordinates into a readable address.
 * getCoordinate wraps the fused location provider's callback task in a cancellable suspend call.
 * getAddressFromCoordinate reverse-geocodes with the platform Geocoder into a
 * PlaceInfo.NotManaged. Both report failure by returning null instead of throwing.
 */
package app.ixbetro.component

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.location.LocationServices
import common.getStringStackTrace
import entity.LatLgn
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.welvitra.diary.core.component.CoordinateProvider
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

class CoordinateProviderImpl(
    context: Context
): CoordinateProvider {
    private val context = context

    override suspend fun getCoordinate(): LatLgn? {
        // Every path resumes at most once and only while the continuation is still active: a
        // location resumes with its coordinates, and a null location resumes with null. An
        // exception from starting the task or from reading a failed task's result also resumes
        // with null.
        return suspendCancellableCoroutine { continuation ->
            try {
                val task = LocationServices.getFusedLocationProviderClient(context).lastLocation
                task.addOnCompleteListener { completedTask ->
                    try {
                        if (completedTask.result != null) {
                            completedTask.result.let { location ->
                                if (continuation.isActive) continuation.resume(LatLgn(latitude = location.latitude,longitude = location.longitude))
                            }
                        } else if (continuation.isActive) continuation.resume(null)
                    } catch (t: Throwable) {
                        if (continuation.isActive) continuation.resume(null)
                    }
                }
            } catch (t: Throwable) {
                if (continuation.isActive) continuation.resume(null)
            }
        }

    }

    override suspend fun getAddressFromCoordinate(latLng: LatLgn): PlaceInfo.NotManaged? {
        try {
            // When the device has no geocoder backend, the method returns null without trying a
            // lookup.
            if (!Geocoder.isPresent()) {
                return null
            }

            val geoCoder = Geocoder(context, Locale.getDefault())
            val addresses = geoCoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            // Only the first result is used, and it is dropped if its first address line is blank.
            val address = addresses?.firstOrNull()?.takeIf { !it.getAddressLine(0).isNullOrBlank() }
            return address?.let {
                val shortAddress = it.getAddressLine(0).split(", ").take(3).joinToString()
                // The second argument joins every address line from 0 to maxAddressLineIndex with
                // ", " to form the full address.
                PlaceInfo.NotManaged(
                    shortAddress,
                    (0..it.maxAddressLineIndex).joinToString { index -> it.getAddressLine(index) },
                    latLng,
                    null,
                    "None"
                )
            }
        } catch (t: Throwable) {
            // IOExceptions from the geocoder return null silently, while any other throwable is
            // logged with its stack trace and reported before returning null.
            if (t !is IOException) {
                loge { "CoordinateProviderImpl getAddressFromCoordinate: exception ${t.getStringStackTrace()}" }
                logException(t)
            }
            return null
        }

    }
}
