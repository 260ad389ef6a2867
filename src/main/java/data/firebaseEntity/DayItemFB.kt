/*
 * Maps a day item between DayItemStoringData and the Firebase record DayItemFB. Going out, the
 * title goes through the encryptor helper, and the date and the optional item are converted to
 * serializable forms. The optional day structure is converted to its own storing-data form, which
 * receives the encryptor only when the metadata asks for encryption. Coming back, toStoringData
 * decrypts the title and converts each part back, handing the decryptor to the day structure. The
 * date field has no default, so kotlinx.serialization rejects a record without it.
 */
package data.firebaseEntity

import data.storingEntity.DayItemStoringData
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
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
import entity.DayItem
import org.welvitra.diary.appcore.entity.support.DayItemModel
import serializable.DateTimeDateSerializable
import serializable.DayStructureStoringDataSerializable
import serializable.ItemSerializable

/**
 * Builds a DayItemFB from the stored day item, encrypting the title when needed.
 */
fun DayItemStoringData.toDayItemFB(encryptor: Encryptor): DayItemFB {
    // dayStructure is given the encryptor only when metaData.encryption is true, and null
    // otherwise. The same flag therefore decides both the title handling and the nested structure.
    // A null item or a null dayStructure stays null, while type is copied as a plain Int.
    return DayItemFB(
            id = id,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            date = date.toSerializable(),
            type = type,
            item = item?.toSerializable(),
            dayStructure = dayStructure?.toStoringDataSerializable(if (metaData.encryption) encryptor else null)
    )
}

/**
 * Firebase form of a day item.
 */
@Serializable
data class DayItemFB(
        override val id: String = "empty",
        val createdTimestamp: Long = 0,
        val createdTimestampTz: Long = 0,
        val lastChangedTimestamp: Long = 0,
        val lastChangedTimestampTz: Long = 0,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val date: DateTimeDateSerializable,
        val type: Int? = null,
        val item: ItemSerializable? = null,
        val dayStructure: DayStructureStoringDataSerializable? = null
) : EntityFB<DayItem> {
    @Transient
    override val modelType: String = DayItemModel.modelType
    /**
     * The Tz millis back the main dates and the plain millis back the nullable no-timezone dates.
     * Both decode as 0 when missing.
     */
    override val dateCreated: Long get() = createdTimestampTz
    override val dateCreatedNoTz: Long? get() = createdTimestamp
    override val dateLastChanged: Long get() = lastChangedTimestampTz
    override val dateLastChangedNoTz: Long? get() = lastChangedTimestamp

    /**
     * Unlike the outgoing path, which withholds the encryptor on unencrypted records, this always
     * passes the decryptor to toDayStructure. The date is rebuilt with toDateTimeDate, and the
     * optional item with toItem.
     */
    override fun toStoringData(decryptor: Decryptor): DayItemStoringData = DayItemStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            date = date.toDateTimeDate(),
            type = type,
            item = item?.toItem(),
            dayStructure = dayStructure?.toDayStructure(decryptor)
    )

    /**
     * Encodes with the generated serializer(), using JSON_NO_EXPLICIT_NULL when no Json is
     * supplied.
     */
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
