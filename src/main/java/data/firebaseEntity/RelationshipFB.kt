/*
 * Converts a relationship between RelationshipStoringData and the serializable RelationshipFB
 * record. Only the title goes through encryption. The four linked items are turned into
 * ItemSerializable values on write and back with toItem on read, and each stays null when absent.
 * As in the project record, the metadata dates and the schema are stored under Instant-suffixed
 * names and entityVersion, and are exposed to EntityFB through getters.
 */
package data.firebaseEntity

import data.storingEntity.RelationshipStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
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
import entity.Relationship
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import serializable.ItemSerializable

/**
 * Each date is written twice, as with-timezone and no-timezone millis, and the storing data is
 * passed to encryptIfNeeded along with the title.
 */
fun RelationshipStoringData.toRelationshipFB(encryptor: Encryptor) = RelationshipFB(
        id = id,
        dateCreatedInstant = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChangedInstant = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        entityVersion = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        type = type,
        first = first?.toSerializable(),
        second = second?.toSerializable(),
        firstParent = firstParent?.toSerializable(),
        secondParent = secondParent?.toSerializable()
)

/**
 * Firebase form of a relationship between two items (and their parents).
 */
@Serializable
data class RelationshipFB(
        override val id: String = "empty",
        val dateCreatedInstant: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        val dateLastChangedInstant: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        val entityVersion: Int = 0,
        override val title: String = "",
        val type: Int? = null,
        val first: ItemSerializable? = null,
        val second: ItemSerializable? = null,
        val firstParent: ItemSerializable? = null,
        val secondParent: ItemSerializable? = null
) : EntityFB<Relationship> {
    // @Transient, so the model type taken from RelationshipModel is not written.
    @Transient
    override val modelType: String = RelationshipModel.modelType
    // These getters have no backing field and are not serialized. They let EntityFB callers read
    // dateCreatedInstant, dateLastChangedInstant and entityVersion under the shared names.
    override val dateCreated: Long get() = dateCreatedInstant
    override val dateLastChanged: Long get() = dateLastChangedInstant
    override val schema: Int get() = entityVersion

    // type passes through as a nullable Int, so a stored record without it comes back with a null
    // type.
    override fun toStoringData(decryptor: Decryptor): RelationshipStoringData = RelationshipStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            type = type,
            first = first?.toItem(),
            second = second?.toItem(),
            firstParent = firstParent?.toItem(),
            secondParent = secondParent?.toItem()
    )

    // Uses the given Json, or JSON_NO_EXPLICIT_NULL when it is null.
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
