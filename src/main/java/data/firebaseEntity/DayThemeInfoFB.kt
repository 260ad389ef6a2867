/*
 * Maps a day theme info between DayThemeInfoStoringData and the Firebase record DayThemeInfoFB.
 * Going out, the title passes through the encryptor helper, and each block is converted to its
 * storing-data serializable form with the encryptor. The priority is reduced to an int. Coming
 * back, toStoringData decrypts the title and converts each block with the decryptor. The priority
 * is resolved through DayThemePriority.fromIntValueOrDefault, and the stored workDay is renamed
 * back to isWorkDay. Swatches travel as a string in both directions.
 */
package data.firebaseEntity

import data.storingEntity.DayThemeInfoStoringData
import entity.EntityStoringData
import entity.intValue
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable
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
import entity.DayThemeInfo
import entity.support.DayThemePriority
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.Swatch
import serializable.DayBlockStoringDataSerializable

/**
 * Builds the Firebase record from stored data, encrypting the title when needed.
 */
fun DayThemeInfoStoringData.toDayThemeInfoFB(encryptor: Encryptor): DayThemeInfoFB {
    // Every block receives the encryptor whatever metaData.encryption says, unlike the day item
    // mapping, which passes it only for encrypted records. The block list keeps its order and
    // length. Priority is written through the intValue extension imported from entity.
    return DayThemeInfoFB(
            id = id,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            order = order,
            swatches = swatches?.asString(),
            archived = archived,
            blocks = blocks.map { it.toStoringDataSerializable(encryptor) },
            workDay = isWorkDay,
            isDefault = isDefault,
            priority = priority.intValue,
            emoji = emoji
    )
}

/**
 * Firebase form of a day theme info; isWorkDay is stored as workDay, priority as its int value.
 */
@Serializable
data class DayThemeInfoFB(
        override val id: String = "empty",
        val createdTimestamp: Long = 0,
        val createdTimestampTz: Long = 0,
        val lastChangedTimestamp: Long = 0,
        val lastChangedTimestampTz: Long = 0,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val order: Double = 0.0,
        val swatches: String? = null,
        val archived: Boolean? = null,
        val blocks: List<DayBlockStoringDataSerializable> = emptyList(),
        val workDay: Boolean = false,
        val isDefault: Boolean = false,
        val priority: Int? = null,
        val emoji: String? = null
) : EntityFB<DayThemeInfo> {
    @Transient
    override val modelType: String = DayThemeInfoModel.modelType
    /**
     * The main dates read the Tz millis and the nullable no-timezone dates read the plain millis.
     * Absent fields decode as 0.
     */
    override val dateCreated: Long get() = createdTimestampTz
    override val dateCreatedNoTz: Long? get() = createdTimestamp
    override val dateLastChanged: Long get() = lastChangedTimestampTz
    override val dateLastChangedNoTz: Long? get() = lastChangedTimestamp

    /**
     * A missing priority decodes as null and is still passed to fromIntValueOrDefault, which
     * resolves it to a DayThemePriority. Blocks default to an empty list, so a record without
     * blocks maps to no blocks. workDay and isDefault default to false when absent.
     */
    override fun toStoringData(decryptor: Decryptor): DayThemeInfoStoringData = DayThemeInfoStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            order = order,
            swatches = swatches?.let { Swatch.parse(it) },
            archived = archived,
            blocks = blocks.map { it.toDayBlock(decryptor) },
            isWorkDay = workDay,
            isDefault = isDefault,
            priority = DayThemePriority.fromIntValueOrDefault(priority),
            emoji = emoji
    )

    /**
     * Uses the given Json or else JSON_NO_EXPLICIT_NULL, and encodes this record with its
     * generated serializer().
     */
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
