/*
 * Carries a place in a form kotlinx.serialization can encode, turns it into JSON text through the
 * shared JSON component, and rebuilds a MapApiPlace from it.
 */
package serializable

import component.place.MapApiPlace
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import kotlinx.serialization.Serializable

@Serializable
data class MapApiPlaceSerializable (
        val name: String,
        val address: String,
        val latLgn: LatLgnSerializable,
        val placeId: String? = null,
        val source: String? = null
){
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * If toLatLgn returns null, the !! throws; any throw is logged and gives null, and a missing
     * source becomes "None".
     */
    fun toMapApiPlace(): MapApiPlace? {
        try {
            return MapApiPlace(
                    name,
                    address,
                    latLgn.toLatLgn()!!,
                    placeId,
                    source ?: "None"
            )
        } catch (e: Throwable) {
            logException(e)
            return null
        }
    }
}
