/*
 * Maps a trash item, which carries serialized entity text plus display details, between its
 * storing form and the serializable Firebase record. Only the title goes through the encryptor and
 * the decryptor. entityId_, entityModel, displayTitle, color, schemaVersion, serializedEntity,
 * serializedCascadeData and degraded pass unchanged in both directions.
 */
package data.firebaseEntity

import data.storingEntity.TrashItemStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.TrashItem
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * deletedOn is the one date written only in its noTz millisecond form, with no with-timezone
 * companion. Positional arguments must follow the TrashItemFB declaration order.
 */
fun TrashItemStoringData.toTrashItemFB(encryptor: Encryptor): TrashItemFB {
    return TrashItemFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            entityId_,
            entityModel,
            displayTitle,
            color,
            deletedOn.noTzMillis,
            schemaVersion,
            serializedEntity,
            serializedCascadeData,
            degraded
    )
}

/**
 * Firebase form of a trash item, the fields toTrashItemFB writes in its order; deletedOn is noTz millis.
 */
@Serializable
data class TrashItemFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val entityId_: String = "",
        val entityModel: String = "",
        val displayTitle: String? = null,
        val color: String? = null,
        val deletedOn: Long = 0,
        val schemaVersion: Int = 0,
        val serializedEntity: String = "",
        val serializedCascadeData: String? = null,
        val degraded: Boolean = false
) : EntityFB<TrashItem> {
    @Transient
    override val modelType: String = "trashItems"

    /**
     * deletedOn is read back with toDateTimeFromNoTzMillis, the counterpart of the noTzMillis used
     * when writing. A record lacking the field converts its default of 0.
     */
    override fun toStoringData(decryptor: Decryptor): TrashItemStoringData = TrashItemStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            entityId_ = entityId_,
            entityModel = entityModel,
            displayTitle = displayTitle,
            color = color,
            deletedOn = deletedOn.toDateTimeFromNoTzMillis(),
            schemaVersion = schemaVersion,
            serializedEntity = serializedEntity,
            serializedCascadeData = serializedCascadeData,
            degraded = degraded
    )

    /**
     * Uses the caller's Json configuration, or JSON_NO_EXPLICIT_NULL when null is passed.
     */
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
