/*
 * Holds a project's data in a form kotlinx.serialization can write as JSON: dates are stored as
 * Long values and nested parts as their own serializable types. stringify encodes an instance, and
 * toProjectData converts it back into the domain ProjectData.
 */
package serializable

import entity.entityData.ProjectData
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import value.OrganizerViewConfigs

/**
 * Fields with defaults (cover, swatch, dateEnded, viewConfigs as null; attachments and
 * autoAddExclusions as empty lists) may be absent from decoded JSON, while a missing field without
 * a default makes decoding fail.
 */
@Serializable
data class ProjectDataSerializable(
        val dateCreated: Long,
        val title: String,
        val description: String,
        val cover: String? = null,
        val swatch: SwatchSerializable? = null,
        val areas: List<String>,
        val parents: List<ItemSerializable>,
        val descriptors: List<ItemSerializable>,
        val dateStarted: Long,
        val dateEnded: Long? = null,
        val order: Double,
        val archived: Boolean,
        val kpis: List<CompletableItemKPIInfoSerializable>,
        val attachments: List<AttachmentSerializable> = listOf(),
        val autoAddExclusions: List<ItemSerializable> = listOf(),
        val viewConfigs: OrganizerViewConfigsSerializable? = null
) {
    fun stringify(): String {
       // Encodes with the JSON instance from getJSON() and this class's generated serializer.
       return getJSON().stringify(ProjectDataSerializable.serializer(), this)
    }

    /**
     * dateCreated becomes a date-time, but dateStarted and dateEnded become dates only. A null
     * swatch, dateEnded or viewConfigs stays null, and each list is mapped element by element in
     * order.
     */
    fun toProjectData() = ProjectData(
            dateCreated = dateCreated.toDateTimeFromNoTzMillis(),
            title = title,
            description = description,
            cover = cover,
            swatches = swatch?.toSwatch(),
            areas = areas,
            dateStarted = dateStarted.toDateTimeDateNoTz(),
            dateEnded = dateEnded?.toDateTimeDateNoTz(),
            descriptors = descriptors.map { it.toItem() },
            parents = parents.map { it.toItem() },
            kpis = kpis.map { it.toCompletableItemKPIInfo() },
            order = order,
            archived = archived,
            attachments = attachments.map { it.toAttachment() },
            autoAddExclusions = autoAddExclusions.map { it.toItem() },
            viewConfigs = viewConfigs?.toOrganizerViewConfigs()
    )
}
