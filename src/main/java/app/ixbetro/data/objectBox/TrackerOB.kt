/*
 * Holds one tracker as an ObjectBox entity whose fields are flat columns, with nested data kept as
 * strings, and turns it into a TrackerStoringData. Swatches go through Swatch.parse and places
 * through OBUtils.idsFromString. Sections, summations and charts are decoded from JSON lists and
 * then mapped to their domain types. Metadata and labels come from getMetaData and getLabels,
 * which the class reaches through the EntityOB and OrganizableOB interfaces.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.TrackerStoringData
import entity.EntityOB
import entity.OrganizableOB
import entity.Tracker
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.TrackerChartConfigsSerializable
import serializable.TrackerSummationSerializable
import serializable.TrackingSectionInfoSerializable
import utils.OBUtils

/**
 * Default arguments are evaluated left to right, so dateCreatedNoTz and dateLastChangedNoTz are
 * computed from the dateCreated and dateLastChanged passed in unless they are given explicitly. A
 * longId of 0 marks the object as new to ObjectBox, which assigns an id on put. In toStoringData,
 * a null description becomes "" while null swatches stay null. Attachments, autoAddExclusions and
 * viewConfigs pass through as raw strings. A decoded list element whose conversion returns null
 * makes the !! throw.
 */
@Entity
data class TrackerOB(
    // necessary property
    @Id override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    val description: String? = null,
    val swatches: String? = null,
    override val progresses: String? = null,

    // organizer
    override val activities: String? = null,
    override val tags: String? = null,
    override val categories: String? = null,
    override val people: String? = null,
    override val otherOrganizers: String? = null,
    override val places: String? = null,
    val order: Double = 0.0,

    // entity property
    val archived: Boolean = false,

    // custom property
    val sections: String? = null,
    val summations: String? = null,
    val charts: String? = null,
    val attachments: String? = null,
    val autoAddExclusions: String? = null,
    val viewConfigs: String? = null

) : EntityOB<Tracker>, OrganizableOB<Tracker> {

    // sections, summations and charts are stored as JSON lists; missing ones become empty lists
    override fun toStoringData(): TrackerStoringData = TrackerStoringData(
        id,
        getMetaData(),
        title,
        description ?: "",
        swatches?.let { Swatch.parse(it) },
        getLabels(),
        OBUtils.idsFromString(places),
        order,
        archived,
        sections?.let { JSON.parse(TrackingSectionInfoSerializable.serializer().forList, it) }
            ?.map { it.toTrackingSectionInfo()!! } ?: listOf(),
        summations?.let { JSON.parse(TrackerSummationSerializable.serializer().forList, it) }
            ?.map { it.toTrackerSummation()!! } ?: listOf(),
        charts?.let { JSON.parse(TrackerChartConfigsSerializable.serializer().forList, it) }
            ?.map { it.toTrackerChartConfigs()!! } ?: listOf(),
        attachments,
        autoAddExclusions,
        viewConfigs
    )

}
