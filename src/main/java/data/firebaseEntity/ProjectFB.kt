/*
 * Converts a project between ProjectStoringData and the serializable ProjectFB record, whose
 * stored keys differ from the storing names. Schema is stored as entityVersion, viewConfigs as
 * viewConfig, tags as labels, places as locations and isEnd as end, and the metadata dates carry
 * an Instant suffix. toProjectFB writes each date as both with-timezone and no-timezone millis,
 * encrypts title, kpiInfos and attachments, and turns the linked ids into maps. toStoringData
 * reverses this with decrypt calls and toKeys. The EntityFB date and schema members are getters
 * over the renamed fields, so code written against EntityFB sees the usual names.
 */
package data.firebaseEntity

import data.storingEntity.ProjectStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap
import utils.toFBMap
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.appcore.entity.support.modelType
import entity.Project
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.firstKeyOrNull
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * dateEnded is optional, so both of its millis fields are null when it is null, while dateStarted
 * is required and always fills both. kpiInfos and attachments skip encryption when null.
 */
fun ProjectStoringData.toProjectFB(encryptor: Encryptor) = ProjectFB(
    id = id,
    dateCreatedInstant = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChangedInstant = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    entityVersion = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    favorite = favorite,
    autoAddExclusions = autoAddExclusions,
    viewConfig = viewConfigs,
    swatches = swatches?.asString(),
    cover = cover.filterOfModelToFBMap(JIFileModel),
    description = description,
    order = order,
    archived = archived,
    end = isEnd,
    dateStartedNoTz = dateStarted.noTzMillis,
    dateStartedInstant = dateStarted.withTzMillis,
    dateEndedNoTz = dateEnded?.noTzMillis,
    dateEndedInstant = dateEnded?.withTzMillis,
    labels = tags.toFBMap(),
    categories = categories.toFBMap(),
    people = people.toFBMap(),
    progresses = progresses.toFBMap(),
    activities = activities.toFBMap(),
    locations = places.toFBMap(),
    kpiInfos = kpiInfos?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
)

/**
 * Firebase form of a project. Dates are kept as instants (UTC millis) and no-timezone millis;
 * the schema is stored as entityVersion.
 */
@Serializable
data class ProjectFB(
        override val id: String = "empty",
        val dateCreatedInstant: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        val dateLastChangedInstant: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        val entityVersion: Int = 0,
        override val title: String = "",
        val favorite: Boolean = false,
        val autoAddExclusions: String? = null,
        val viewConfig: String? = null,
        val swatches: String? = null,
        val cover: Map<String, Boolean> = emptyMap(),
        val description: String = "",
        val order: Double = 0.0,
        val archived: Boolean = false,
        val end: Boolean = false,
        val dateStartedNoTz: Long = 0,
        val dateStartedInstant: Long = 0,
        val dateEndedNoTz: Long? = null,
        val dateEndedInstant: Long? = null,
        val labels: Map<String, Boolean>? = null,
        val categories: Map<String, Boolean>? = null,
        val people: Map<String, Boolean>? = null,
        val progresses: Map<String, Boolean>? = null,
        val activities: Map<String, Boolean>? = null,
        val locations: Map<String, Boolean>? = null,
        val kpiInfos: String? = null,
        val attachments: String? = null
) : EntityFB<Project> {
    // Not serialized; the value comes from ProjectModel.
    @Transient
    override val modelType: String = ProjectModel.modelType
    // Getter-only overrides have no backing field, so kotlinx.serialization does not write them,
    // and the stored keys stay dateCreatedInstant and dateLastChangedInstant.
    override val dateCreated: Long get() = dateCreatedInstant
    override val dateLastChanged: Long get() = dateLastChangedInstant
    // Exposes entityVersion under EntityFB's schema name.
    override val schema: Int get() = entityVersion

    // Start and end dates are rebuilt only from the no-timezone millis, and the Instant values are
    // ignored here. A record without dateStartedNoTz decodes it as 0 and passes that 0 to
    // toDateTimeFromNoTzMillis. A missing dateEndedNoTz gives a null dateEnded.
    override fun toStoringData(decryptor: Decryptor): ProjectStoringData = ProjectStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfig,
            swatches = swatches?.let { Swatch.parse(it) },
            cover = cover.firstKeyOrNull(JIFileModel),
            description = description,
            order = order,
            archived = archived,
            isEnd = end,
            dateStarted = dateStartedNoTz.toDateTimeFromNoTzMillis(),
            dateEnded = dateEndedNoTz?.toDateTimeFromNoTzMillis(),
            tags = labels.toKeys(),
            categories = categories.toKeys(),
            people = people.toKeys(),
            progresses = progresses.toKeys(),
            activities = activities.toKeys(),
            places = locations.toKeys(),
            kpiInfos = FirebaseHelper.decryptIfNeededOrNull(kpiInfos, this, decryptor),
            attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor)
    )

    // Uses the given Json, or JSON_NO_EXPLICIT_NULL when it is null.
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
