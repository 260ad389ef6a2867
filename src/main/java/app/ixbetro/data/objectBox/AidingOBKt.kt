/*
 * Builds an AidingOB row from AidingStoringData. Each metadata date is split into with-timezone
 * and no-timezone millis, and info is stored both as one serialized string and as separate columns
 * for filtering.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.AidingStoringData
import entity.support.aiding.AidingInfo
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * longId is looked up through boxStore.findLongId for this record, while needCheckSync comes from
 * the caller rather than the data.
 */
fun AidingStoringData.toAidingOB(boxStore: BoxStore, needCheckSync: Boolean): AidingOB {
    // The item, model and time columns are filled only when info is AidingInfo.LastUsed. For any
    // other kind they stay null, while info_type still records info.intValue.
    return AidingOB(
            longId = boxStore.findLongId(this),
            id = this.id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            title = title,
            info = info.toSerializable().stringify(),
            info_type = info.intValue,
            info_item = (info as? AidingInfo.LastUsed)?.item?.toSerializable()?.stringify(),
            info_itemModel = (info as? AidingInfo.LastUsed)?.item?.modelType,
            info_time = (info as? AidingInfo.LastUsed)?.time?.noTzMillis
    )
}
