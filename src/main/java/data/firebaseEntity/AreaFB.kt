/*
 * Converts an area between its stored form (AreaStoringData) and the record kept in Firebase
 * (AreaFB), in both directions. toAreaFB writes each metadata date into two millis fields and
 * passes the title and the attachments through EntityMapper.encryptIfNeeded. AreaFB.toStoringData
 * reverses this: it rebuilds the metadata with getMetaData, decrypts through FirebaseHelper and
 * parses the swatches back from their string. The other fields are copied across unchanged.
 * stringify turns a finished record into JSON text.
 */
package data.firebaseEntity

import data.storingEntity.AreaStoringData
import entity.EntityStoringData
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
import org.welvitra.diary.appcore.entity.support.modelType
import entity.Area
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * The storing record is cast to EntityStoringData<*> and handed to EntityMapper.encryptIfNeeded as
 * the record context for each text field. Attachments take that step only when non-null, so a null
 * stays null. Swatches are flattened with asString, which is the text that Swatch.parse reads back
 * in toStoringData.
 */
fun AreaStoringData.toAreaFB(encryptor: Encryptor): AreaFB {
    return AreaFB(
            id = id,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.asString(),
            order = order,
            archived = archived,
            attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this as EntityStoringData<*>, encryptor) }
    )
}

/**
 * Firebase form of an area. Dates are kept as no-timezone (createdTimestamp) and UTC
 * (createdTimestampTz) millis; every field has a default so partial records still decode.
 */
@Serializable
data class AreaFB(
        override val id: String = "empty",
        val createdTimestamp: Long = 0,
        val createdTimestampTz: Long = 0,
        val lastChangedTimestamp: Long = 0,
        val lastChangedTimestampTz: Long = 0,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val favorite: Boolean = false,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: String? = null,
        val order: Double = 0.0,
        val archived: Boolean? = null,
        val attachments: String? = null
) : EntityFB<Area> {
    @Transient
    override val modelType: String = AreaModel.modelType
    /**
     * The Tz fields back the interface's main dates, and the no-timezone fields back its nullable
     * variants. A record stored without these fields decodes them as 0, so both getters then
     * return 0.
     */
    override val dateCreated: Long get() = createdTimestampTz
    override val dateCreatedNoTz: Long? get() = createdTimestamp
    override val dateLastChanged: Long get() = lastChangedTimestampTz
    override val dateLastChangedNoTz: Long? get() = lastChangedTimestamp

    /**
     * The title goes through decryptIfNeeded, and the nullable attachments string goes through
     * decryptIfNeededOrNull. Swatches stay null when absent; otherwise Swatch.parse rebuilds them
     * from the asString text.
     */
    override fun toStoringData(decryptor: Decryptor): AreaStoringData = AreaStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.let { Swatch.parse(it) },
            order = order,
            archived = archived,
            attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor)
    )

    /**
     * With no Json given, this falls back to JSON_NO_EXPLICIT_NULL and encodes with this class's
     * generated serializer().
     */
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
