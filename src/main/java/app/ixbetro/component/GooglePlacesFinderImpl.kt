/*
 * Finds the places around the device's current location with the Places place-detection client and
 * sorts each candidate into a stored place or a new suggestion. For each candidate it looks in the
 * given repository for a place with the same place id. A match becomes PlaceInfo.Managed and no
 * match becomes PlaceInfo.NotManaged tagged "Google". The Task callback is turned into a suspend
 * call with suspendCancellableCoroutine. An unsuccessful task, a null result or any exception
 * resumes with an empty list instead of failing.
 */
package app.ixbetro.component

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.places.Places
import data.repository.toNewQuerySpec
import entity.LatLgn
import entity.Place
import entity.entityData.PlaceData
import kotlin.coroutines.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.welvitra.diary.core.component.GooglePlacesFinder
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.repository.Repository

class GooglePlacesFinderImpl(
    val context: Context
): GooglePlacesFinder {

    /**
     * Created once per instance from the constructor context and reused for every lookup.
     */
    private val placeDetectionClient = Places.getPlaceDetectionClient(context, null)
    @SuppressLint("MissingPermission")
    override suspend fun getPlacesSuggestByGoogle(repository: Repository<Place>): List<PlaceInfo> {
        // Each branch checks isActive before resuming, so the continuation is never resumed after
        // the caller has cancelled.
        return suspendCancellableCoroutine { continuation ->
            placeDetectionClient.getCurrentPlace(null).addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful && task.result != null) {
                        val result = task.result!!.map { convertGooglePlaceToPlace(it.place) to it.likelihood }.map {
                            // runBlocking runs each repository query to completion inside the
                            // listener, so the lookups happen one after another. A null placeId
                            // throws a NullPointerException, which the catch below turns into an
                            // empty list.
                            val place = runBlocking { repository.query(QueryBuilder.placesWithPlaceId(it.first.placeId!!).toNewQuerySpec()).firstOrNull() }
                            if (place == null) PlaceInfo.NotManaged(it.first.title, it.first.address, it.first.latLgn, it.first.placeId, "Google")
                            else PlaceInfo.Managed(place)
                        }
                        if (continuation.isActive) continuation.resume(result)
                    } else {
                        if (continuation.isActive) continuation.resume(emptyList())
                    }
                } catch (e: Exception) {
                    // Only exceptions that are not RuntimeExceptions are reported, but every
                    // exception still ends in an empty list.
                    if (e !is RuntimeException) CrashReporter.logException(e)
                    if (continuation.isActive) continuation.resume(emptyList())
                } finally {
                    // Runs after both success and failure, so the result buffer is released even
                    // when the mapping threw partway.
                    if (task.isSuccessful) task.result?.release()
                }
            }
        }
    }




    /**
     * The same name test sets favorite and acquainted, so a name containing "°" gives false for
     * both.
     */
    companion object {
        // A name containing "°" is a coordinate rather than a real place name, so the address is used as title
        fun convertGooglePlaceToPlace(place: com.google.android.gms.location.places.Place) = PlaceData(
            title = (if (place.name.toString().contains("°")) place.address else place.name).toString(),
            favorite = !place.name.toString().contains("°"),
            placeId = place.id,
            acquainted = !place.name.toString().contains("°"),
            address = place.address.toString(),
            latLgn = LatLgn(place.latLng.latitude, place.latLng.longitude),
            source = "Google",
            areas = emptyList(),
            labels = emptyList(),
            archived = false,
            swatches = null,
            attachments = emptyList(),
            autoAddExclusions = emptyList(),
            viewConfigs = null
        )
    }
}
