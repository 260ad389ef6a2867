/*
 * Holds the flat, store-side form of a record whose link lists, photos and swatches are kept as
 * encoded strings, and turns it into a ProjectStoringData. The data class only holds values;
 * toStoringData is the single step that decodes those strings into typed fields, so callers build
 * or load a ProgressOB first and then convert it.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.ProjectStoringData

import entity.EntityOB
import entity.Project
import entity.getMetaData
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import utils.OBUtils

/**
 * Default arguments are evaluated per construction, so dateCreatedNoTz and dateLastChangedNoTz are
 * derived from whatever dateCreated and dateLastChanged were passed unless given explicitly;
 * dateStartedNoTz and dateEndedNoTz have no such derivation and stay null by default.
 */
data class ProgressOB(
    override var longId: Long = 0,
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
    val favorite: Boolean = false,
    val autoAddExclusions: String? = null,
    val viewConfigs: String? = null,
    val swatches: String? = null,
    val photos: String? = null,
    val description: String? = null,
    val order: Double = 0.0,
    val archived: Boolean = false,
    val isEnd: Boolean = false,
    val dateStarted: Long = 0,
    val dateStartedNoTz: Long? = null,
    val dateEnded: Long? = null,
    val dateEndedNoTz: Long? = null,
    val tags: String? = null,
    val categories: String? = null,
    val people: String? = null,
    val progresses: String? = null,
    val activities: String? = null,
    val places: String? = null,
    val kpiInfos: String? = null,
    val attachments: String? = null
): EntityOB<Project> {
    /**
     * Builds the result field by field: a null description becomes an empty string, dateEnded
     * stays null only when both dateEndedNoTz and dateEnded are null, and kpiInfos and attachments
     * are handed over as raw strings without decoding.
     */
    override fun toStoringData(): ProjectStoringData {
        // The photos string is decoded with JIFileModel into at most one item, which becomes the
        // cover; the result is nullable.
        val photo: Item<entity.JIFile>? = OBUtils.singleItemFromOBOfModel(photos, JIFileModel)
        // Each link-list string goes through multipleItemsFromOB, while swatches goes through
        // Swatch.parse only when it is non-null.
        return ProjectStoringData(
            id = id,
            metaData = getMetaData(),
            title = title,
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.let { Swatch.parse(it) },
            cover = photo,
            description = description ?: "",
            order = order,
            archived = archived,
            isEnd = isEnd,
            // prefer the timezone-free value when it has been stored
            dateStarted = dateStartedNoTz?.let { it.toDateTimeFromNoTzMillis() } ?: dateStarted.toDateTimeFromWithTzMillis(),
            dateEnded = dateEndedNoTz?.let { it.toDateTimeFromNoTzMillis() } ?: dateEnded?.toDateTimeFromWithTzMillis(),
            tags = tags.multipleItemsFromOB(),
            categories = categories.multipleItemsFromOB(),
            people = people.multipleItemsFromOB(),
            progresses = progresses.multipleItemsFromOB(),
            activities = activities.multipleItemsFromOB(),
            places = places.multipleItemsFromOB(),
            kpiInfos = kpiInfos,
            attachments = attachments
        )
    }

}
