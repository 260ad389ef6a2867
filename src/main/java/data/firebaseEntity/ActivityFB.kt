/*
 * Converts an activity between its storing form and ActivityFB, the serializable record kept in
 * Firebase. toActivityFB splits each metadata date into with-timezone and no-timezone millis,
 * passes only the title and attachments through EntityMapper.encryptIfNeeded, and turns id lists
 * into key maps. ActivityFB.toStoringData reverses each step, using getMetaData for the dates and
 * FirebaseHelper to decrypt. stringify serializes the record with a caller's Json or a default.
 */
package data.firebaseEntity

import data.storingEntity.ActivityStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap
import utils.toFBMap
import entity.Activity
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.firstKeyOrNull
import org.welvitra.diary.core.data.toKeys

/**
 * The locals are passed to ActivityFB by position, so their order must match the constructor's
 * parameters; for example the cover value lands in the photos parameter.
 */
fun ActivityStoringData.toActivityFB(encryptor: Encryptor): ActivityFB {
    val id = this.id
    // Each date is stored twice: withTzMillis goes to dateCreated or dateLastChanged, and
    // noTzMillis goes to the matching NoTz field.
    val dateCreatedWithTz = metaData.dateCreated.withTzMillis
    val dateCreatedNoTz = metaData.dateCreated.noTzMillis
    val dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis
    val dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis
    val encryption = metaData.encryption
    val schema = metaData.schema
    // Title and attachments are the only fields passed through encryptIfNeeded; every other field
    // is stored as given.
    val title = EntityMapper.encryptIfNeeded(title, this, encryptor)
    val favorite = favorite
    val autoAddExclusions = autoAddExclusions
    val viewConfigs = viewConfigs
    // Swatches become one string here, and toStoringData turns it back with Swatch.parse; null
    // stays null both ways.
    val swatches = swatches?.asString()
    // The cover becomes a key map filtered by JIFileModel, and reading it back keeps only the
    // first key that firstKeyOrNull returns for JIFileModel.
    val cover = cover.filterOfModelToFBMap(JIFileModel)
    val description = description
    val order = order
    val archived = archived
    // Id lists become Map<String, Boolean?> keyed by id; toKeys turns them back into the lists.
    val progresses = progresses.toFBMap()
    val tags = tags.toFBMap()
    val categories = categories.toFBMap()
    val people = people.toFBMap()
    val places = places.toFBMap()
    val activities = activities.toFBMap()
    // A null attachments value skips encryption and stays null.
    val attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    return ActivityFB(
        id,
        dateCreatedWithTz,
        dateCreatedNoTz,
        dateLastChangedWithTz,
        dateLastChangedNoTz,
        encryption,
        schema,
        title,
        favorite,
        autoAddExclusions,
        viewConfigs,
        swatches,
        cover,
        description,
        order,
        archived,
        progresses,
        tags,
        categories,
        people,
        places,
        activities,
        attachments
    )
}

/**
 * The defaults let deserialization fill in absent fields: dates become 0 and the NoTz dates, the
 * id lists and attachments become null.
 */
@Serializable
data class ActivityFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val favorite: Boolean = false,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: String? = null,
        val photos: Map<String, Boolean?> = HashMap(),
        val description: String = "",
        val order: Double = 0.0,
        val archived: Boolean = false,
        val progresses: Map<String, Boolean?>? = null,
        val tags: Map<String, Boolean?>? = null,
        val categories: Map<String, Boolean?>? = null,
        val people: Map<String, Boolean?>? = null,
        val places: Map<String, Boolean?>? = null,
        val activities: Map<String, Boolean?>? = null,
        val attachments: String? = null
) : EntityFB<Activity> {
    /**
     * Transient keeps the constant modelType out of the serialized form.
     */
    @Transient
    override val modelType: String = "activities"

    override fun toStoringData(decryptor: Decryptor): ActivityStoringData {
        val metaData = getMetaData()
        // Decryption mirrors toActivityFB: the title and attachments are the only fields
        // decrypted, and the OrNull call is used for attachments because the field is nullable.
        val finalTitle = FirebaseHelper.decryptIfNeeded(title, this, decryptor)
        val finalSwatches = swatches?.let {
            Swatch.parse(it)
        }
        // Only one photo key is read back, and it becomes the cover.
        val photo = photos.firstKeyOrNull(JIFileModel)
        val finalProgresses = progresses.toKeys()
        val finalTags = tags.toKeys()
        val finalCategories = categories.toKeys()
        val finalPeople = people.toKeys()
        val finalPlaces = places.toKeys()
        val finalActivities = activities.toKeys()
        val finalAttachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor)
        return ActivityStoringData(id = id,
                metaData = metaData,
                title = finalTitle,
                favorite = favorite,
                autoAddExclusions = autoAddExclusions,
                viewConfigs = viewConfigs,
                swatches = finalSwatches,
                cover = photo,
                description = description,
                order = order,
                archived = archived,
                progresses = finalProgresses,
                attachments = finalAttachments,
                tags = finalTags,
                categories = finalCategories,
                people = finalPeople,
                places = finalPlaces,
                activities = finalActivities)
    }

    override fun stringify(json: Json?): String {
        // A null json argument falls back to JSON_NO_EXPLICIT_NULL.
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
