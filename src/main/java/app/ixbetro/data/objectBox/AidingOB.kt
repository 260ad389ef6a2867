/*
 * Holds an aiding record as flat columns for the box store and turns it back into
 * AidingStoringData. The whole info is kept as one serialized string, which is what gets parsed
 * back. The separate info_type, info_item, info_itemModel and info_time columns are written on
 * save but not read in this conversion.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.AidingStoringData
import entity.Aiding
import entity.EntityOB
import entity.getMetaData
import entity.support.aiding.AidingInfo
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.AidingInfoSerializable

/**
 * Both NoTz defaults are computed from the earlier dateCreated and dateLastChanged parameters, so
 * a row built without them still gets no-timezone copies.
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
): EntityOB<Aiding> {
    /**
     * A null info string gives AidingInfo.empty(). A non-null one goes through parse with
     * AidingInfoSerializable and then toAidingInfo.
     */
    override fun toStoringData(): AidingStoringData {
        return AidingStoringData(
                id = id,
                metaData = getMetaData(),
                title = title,
                info = info?.let { parse(AidingInfoSerializable.serializer(), it).toAidingInfo() } ?: AidingInfo.empty()
        )
    }
}
