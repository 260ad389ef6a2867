/*
 * Converts aiding records between their stored domain form and a flat ObjectBox row. toAidingOB
 * flattens storing data into columns, writing each date both as timezone-aware millis and as
 * no-timezone millis, and the info as a serialized string; toStoringData rebuilds storing data
 * from such a row. Only the info string is read back, so the info_type, info_item, info_itemModel
 * and info_time columns are written but not consulted in this conversion.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.AidingStoringData

import entity.Aiding
import entity.EntityOB
import entity.getMetaData
import entity.support.aiding.AidingInfo

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.AidingInfoSerializable
import serializable.toSerializable

/**
 * Entity for ObjectBox
 */
data class AidingOB (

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

        val info: String? = null,
        val info_type: Int = -1,
        val info_item: String? = null,
        val info_itemModel: String? = null,
        val info_time: Long? = null
)
    : EntityOB<Aiding> {

    /**
     * A null info column yields AidingInfo.empty(); otherwise the string is parsed and converted,
     * and the !! throws if toAidingInfo returns null.
     */
    override fun toStoringData(): AidingStoringData {
        return AidingStoringData(
                id,
                getMetaData(),
                title,
                info?.let { parse(AidingInfoSerializable.serializer(), it).toAidingInfo()!! } ?: AidingInfo.empty()
        )
    }
}

/**
 * The item, model type and time columns are set only when info is AidingInfo.LastUsed and stay
 * null for any other kind; needCheckSync comes from the caller, not from the metadata.
 */
fun AidingStoringData.toAidingOB(boxStore: BoxStore, needCheckSync: Boolean): AidingOB {
    return AidingOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema_ = metaData.schema,
            needCheckSync = needCheckSync,
            title = title,
            info = info.toSerializable().stringify(),
            info_type = info.intValue,
            info_item = (info as? AidingInfo.LastUsed?)?.item?.toSerializable()?.stringify(),
            info_itemModel = (info as? AidingInfo.LastUsed?)?.item?.modelType,
            info_time = (info as? AidingInfo.LastUsed?)?.time?.noTzMillis

    )
}
