/*
 * Converts a person between its stored form (PersonStoringData) and the flat, serializable
 * PersonFB record, and back again. toPersonFB splits each metadata date into a with-timezone and a
 * no-timezone millisecond value. It sends title, emails and attachments through
 * EntityMapper.encryptIfNeeded, and turns swatches, avatar, categories and tags into string or map
 * shapes. PersonFB.toStoringData reverses each step with the matching FirebaseHelper decrypt call,
 * Swatch.parse, firstKeyOrNull and toKeys, so a change to one direction needs the same change in
 * the other.
 */
package data.firebaseEntity

import data.storingEntity.PersonStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap
import utils.toFBMap
import entity.EntityFB
import entity.Person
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
 * The storing data itself is handed to each encrypt call along with the value. Emails and
 * attachments skip the call when null and stay null.
 */
fun PersonStoringData.toPersonFB(encryptor: Encryptor) = PersonFB(
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    favorite = favorite,
    autoAddExclusions = autoAddExclusions,
    viewConfigs = viewConfigs,
    swatches = swatches?.asString(),
    description = description,
    photos = avatar.filterOfModelToFBMap(JIFileModel),
    archived = archived,
    categories = categories.toFBMap(),
    tags = tags.toFBMap(),
    emails = emails?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
)

/**
 * Every property has a default, so kotlinx.serialization can decode a record with missing keys: an
 * absent id becomes "empty" and absent dates become 0.
 */
@Serializable
data class PersonFB(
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
        val description: String = "",
        val photos: Map<String, Boolean?> = HashMap(),
        val archived: Boolean? = null,
        val categories: Map<String, Boolean?>? = null,
        val tags: Map<String, Boolean?>? = null,
        val emails: String? = null,
        val attachments: String? = null
) : EntityFB<Person> {
    // Marked @Transient so the collection name is not written into the serialized record;
    // kotlinx.serialization requires the default it has.
    @Transient
    override val modelType: String = "people"

    // The arguments are positional and must follow the order of PersonStoringData's constructor.
    // The avatar comes back as whatever key firstKeyOrNull picks from photos for JIFileModel,
    // which can be null.
    override fun toStoringData(decryptor: Decryptor): PersonStoringData {
        return PersonStoringData(
                id,
                getMetaData(),
                FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                favorite,
                autoAddExclusions,
                viewConfigs,
                swatches?.let { Swatch.parse(it) },
                description,
                photos.firstKeyOrNull(JIFileModel),
                archived,
                categories.toKeys(),
                tags.toKeys(),
                FirebaseHelper.decryptIfNeededOrNull(emails, this, decryptor),
                FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor)
        )
    }

    // Uses the given Json, or falls back to JSON_NO_EXPLICIT_NULL when none is passed.
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
