/*
 * Models place details for display. Managed places carry their stored UI place and their count of
 * timeline records. Unmanaged places carry plain name, address, coordinates and an optional place
 * id, for example from a map API result. Mapping a core PlaceInfo suspends because managed places
 * load their UI data and count from repositories.
 */
package component

import entity.LatLgn
import entity.support.ui.UIPlace
import component.place.MapApiPlace
import entity.toItem
import entity.support.ui.toUIPlace
import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTimelineRecordCount

sealed class UIPlaceInfo(
    val isManaged: Boolean,
    open val latLgn: LatLgn,
    open val name: String,
    open val address: String
) {
    /**
     * The base fields come from the wrapped place, so the name is the place entity's title and
     * isManaged is always true.
     */
    data class Managed(val place: UIPlace, val entriesCount: Int) : UIPlaceInfo(true, place.latLgn, place.entity.title, place.address)
    /**
     * Overrides the base properties so they take part in data class equality and copy; isManaged
     * is fixed to false.
     */
    data class NotManaged(
        override val name: String,
        override val address: String,
        override val latLgn: LatLgn,
        val placeId: String?,
    ) : UIPlaceInfo(false, latLgn, name, address)
}

internal fun MapApiPlace.toUIPlaceInfo() = UIPlaceInfo.NotManaged(name, address, latLgn, placeId)

internal suspend fun PlaceInfo.toUI(repositories: Repositories): UIPlaceInfo {
    return when(this) {
        is PlaceInfo.NotManaged -> UIPlaceInfo.NotManaged(name, address, latLgn, placeId)
        is PlaceInfo.Managed -> {
            val uiPlace = place.toUIPlace(repositories = repositories)
            val itemCount = repositories.getTimelineRecordCount(place.toItem())
            // The record count is converted with toInt() to fit entriesCount.
            UIPlaceInfo.Managed(uiPlace, itemCount.toInt())
        }
    }
}
