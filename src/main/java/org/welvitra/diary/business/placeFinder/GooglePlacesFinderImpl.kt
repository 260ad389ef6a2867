/*
 * Asks the Play Services place detection client for the device's likely current places and turns
 * each into a PlaceInfo.GooglePlace. Each Google Place is converted to an app Place by
 * convertGooglePlaceToPlace. It is then looked up by placeId in the given repository, and a stored
 * match replaces it and is flagged managed. The callback task is bridged to a Single that reports
 * failures as an empty list rather than as an error.
 */
package org.welvitra.diary.business.placeFinder

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.places.Place
import com.google.android.gms.location.places.PlaceDetectionClient
import com.google.android.gms.location.places.Places
import io.reactivex.Single
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.appcore.data.repository.PlaceRepository
import org.welvitra.diary.appcore.entity.LatLgn

class GooglePlacesFinderImpl(val context: Context) : GooglePlacesFinder {
    companion object {
        fun convertGooglePlaceToPlace(place: Place): org.welvitra.diary.appcore.entity.Place {
            // A name with a degree sign is a coordinate string, so the address is used instead
            val name = !place.name.toString().contains("°")
            // With the default id this is an unsaved place; a coordinate-like name also leaves it
            // not favorite and not acquainted.
            return org.welvitra.diary.appcore.entity.Place(
                    title = if (name) place.name.toString() else place.address.toString(),
                    favorite = name,
                    latLgn = LatLgn(place.latLng.latitude, place.latLng.longitude),
                    placeId = place.id,
                    address = place.address.toString(),
                    acquainted = name
            )
        }
    }
    private val placeDetectionClient: PlaceDetectionClient = Places.getPlaceDetectionClient(context, null)

    /**
     * Location permission is not checked here, so callers need it before subscribing.
     */
    @SuppressLint("MissingPermission")
    override fun getPlacesSuggestByGoogle(repository: PlaceRepository): Single<List<PlaceInfo.GooglePlace>> {

        return Single.create { emitter ->
            @Suppress("DEPRECATION")
            placeDetectionClient.getCurrentPlace(null).addOnCompleteListener { task ->
                try {
                    if (task.isSuccessful && task.result != null) {
                        // Two likelihoods give two (converted Place, likelihood) pairs, kept in
                        // the task's result order.
                        val placeLikelihoods = task.result!!.map { Pair(convertGooglePlaceToPlace(it.place), it.likelihood) }.map {
                                // blockingGet waits inside the completion listener until the
                                // repository answers, and null means no stored place. A null
                                // placeId throws here and ends in the catch.
                                val place = repository.findPlaceWithPlaceId(it.first.placeId!!).blockingGet()
                            if (place == null) PlaceInfo.GooglePlace(
                                        place = it.first,
                                        isManaged = false,
                                        likelihood = it.second
                                ) else PlaceInfo.GooglePlace(
                                        place = place,
                                        isManaged = true,
                                        likelihood = it.second
                                )
                            }

                        emitter.onSuccess(placeLikelihoods)
                    } else {
                        emitter.onSuccess(emptyList())
                    }
                } catch (e: Exception) {
                    // Runtime exceptions skip CrashReporter, but every caught exception still
                    // yields an empty list.
                    if (e !is RuntimeException) {
                        CrashReporter.logException(e)
                    }
                    emitter.onSuccess(emptyList())
                } finally {
                    // The buffer is released only after the places have been copied out above,
                    // because released data can't be read.
                    if (task.isSuccessful) task.result?.release()
                }
            }
        }
    }
}
