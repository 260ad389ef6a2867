package component

import component.place.MapApiPlace

import entity.toItem
import entity.support.ui.toUIPlace

import org.welvitra.diary.core.component.PlaceInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTimelineRecordCount

internal fun MapApiPlace.toUIPlaceInfo() = UIPlaceInfo.NotManaged(name, address, latLgn, placeId)

internal suspend fun PlaceInfo.toUI(repositories: Repositories): UIPlaceInfo {
    // Unmanaged places copy their fields directly; only managed places need repository lookups,
    // which is why this is suspend.
    return when(this) {
        is PlaceInfo.NotManaged -> UIPlaceInfo.NotManaged(name, address, latLgn, placeId)
        is PlaceInfo.Managed -> {
            val uiPlace = place.toUIPlace(repositories = repositories)
            // Managed places also carry how many timeline records refer to the place.
            val itemCount = repositories.getTimelineRecordCount(place.toItem())
            UIPlaceInfo.Managed(uiPlace, itemCount.toInt())
        }
    }
}
