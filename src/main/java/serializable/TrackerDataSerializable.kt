/*
 * Holds a tracker as plain values and nested serializable types, and turns it either into JSON
 * text or into the domain TrackerData. Each nested member converts through its own method, so this
 * class only wires those conversions together.
 */
package serializable

import entity.entityData.TrackerData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Properties with default values are optional when kotlinx.serialization decodes, so input lacking
 * charts, attachments, autoAddExclusions, swatches or viewConfigs still decodes.
 */
@Serializable
data class TrackerDataSerializable(
        val dateCreated: Long,
        val title: String,
        val description: String,
        val swatches: SwatchSerializable? = null,
        val organizers: List<ItemSerializable>,
        val sections: List<TrackingSectionInfoSerializable>,
        val order: Double, val summations: List<TrackerSummationSerializable>,
        val archived: Boolean,
        val charts: List<TrackerChartConfigsSerializable> = listOf(),
        val attachments: List<AttachmentSerializable> = listOf(),
        val autoAddExclusions: List<ItemSerializable> = listOf(),
        val viewConfigs: OrganizerViewConfigsSerializable? = null
) {

    /**
     * Encodes with the serializer generated for this class, passed to the shared JSON component.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Reads dateCreated as millis with no time zone and turns it into a date-time. Null swatches
     * or viewConfigs stay null, and empty lists map to empty lists.
     */
    fun toTrackerData(): TrackerData {
        return TrackerData(
                dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
                title = title,
                description = description,
                swatches = swatches?.toSwatch(),
                organizers = organizers.map { it.toItem() },
                sections = sections.map { it.toTrackingSectionInfo() },
                order = order,
                summations = summations.map { it.toTrackerSummation() },
                archived = archived,
                attachments = attachments.map { it.toAttachment() },
                charts = charts.map { it.toTrackerChartConfigs() },
                autoAddExclusions = autoAddExclusions.map { it.toItem() },
                viewConfigs = viewConfigs?.toOrganizerViewConfigs()
        )
    }

}
