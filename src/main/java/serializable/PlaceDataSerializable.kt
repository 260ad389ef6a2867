/*
 * Serializable counterpart of PlaceData. It stores the creation time as epoch millis with no time
 * zone, and nested values as serializable wrapper types. stringify encodes the instance through
 * the JSON component. toPlaceData rebuilds the domain object by converting each wrapper, returning
 * null instead of throwing when any step fails.
 */
package serializable

import entity.entityData.PlaceData
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Properties with defaults may be absent from the input JSON and still decode.
 */
@kotlinx.serialization.Serializable
data class PlaceDataSerializable(
    val dateCreated: Long,
    val title: String,
    val favorite: Boolean,
    val areas: List<String>,
    val labels: List<String>,
    val type: Int,
    val placeId: String? = null,
    val acquainted: Boolean,
    val address: String,
    val latLgn: LatLgnSerializable,
    val source : String,
    val swatches: SwatchSerializable? = null,
    val archived: Boolean = false,
    val attachments: List<AttachmentSerializable> = listOf(),
    val autoAddExclusions: List<ItemSerializable> = listOf(),
    val viewConfigs: OrganizerViewConfigsSerializable? = null
) {
    fun stringify():String {
        return JSON.stringify(serializer(), this)
    }


    /**
     * A null from latLgn.toLatLgn() makes the !! throw, so it also ends in null; callers must
     * handle the null.
     */
    fun toPlaceData(): PlaceData? {
        try {
            return PlaceData(
                dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
                title = title,
                favorite = favorite,
                areas = areas,
                labels = labels,
                type = type,
                placeId = placeId,
                acquainted = acquainted,
                address = address,
                latLgn = latLgn.toLatLgn()!!,
                source = source,
                swatches = swatches?.toSwatch(),
                archived = archived,
                attachments = attachments.map { it.toAttachment() },
                autoAddExclusions = autoAddExclusions.map { it.toItem() },
                viewConfigs = viewConfigs?.toOrganizerViewConfigs()
            )
        } catch (e: Throwable) {
            // The throwable is only logged, and control falls through to return null.
            logException(e)
        }
        return null
    }
}
