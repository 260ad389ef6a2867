/*
 * Holds area data as plain values, with the creation time stored as a Long of milliseconds, so it
 * can be written to JSON by stringify. toAreaData rebuilds the domain object, converting nested
 * swatch, attachment and view-config values through their own serializable types.
 */
package serializable

import entity.entityData.AreaData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Defaults let JSON that lacks the swatch, archived flag, attachments or view configs still
 * decode.
 */
@Serializable
data class AreaDataSerializable(
        val dateCreated: Long,
        val title: String,
        val order: Double,
        val swatches: SwatchSerializable? = null,
        val archived: Boolean = false,
        val attachments: List<AttachmentSerializable> = listOf(),
        val viewConfigs: OrganizerViewConfigsSerializable? = null
) {

    fun stringify() = JSON.stringify(AreaDataSerializable.serializer(), this)

    /**
     * Any Throwable from the date or nested conversions is logged and turned into null, so callers
     * must handle a missing area.
     */
    fun toAreaData(): AreaData? = try {
        AreaData(
                dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
                title = title,
                order = order,
                swatches = swatches?.toSwatch(),
                archived = archived,
                attachments = attachments.map { it.toAttachment() },
                viewConfigs = viewConfigs?.toOrganizerViewConfigs()
        )
    } catch (e: Throwable) {
        logException(e)
        null
    }

}
