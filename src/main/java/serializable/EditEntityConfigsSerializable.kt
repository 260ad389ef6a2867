/*
 * Flattens EditEntityConfigs into one serializable record: an integer tag picks the variant, and
 * fields that variant does not use stay null. stringify encodes the record as JSON text, and
 * toEditEntityConfigs rebuilds the variant.
 */
package serializable

import component.architecture.EditEntityConfigs
import entity.support.ScheduledItemIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.NewItemInfo

@Serializable
data class EditEntityConfigsSerializable(
    val type: Int,
    val newItemInfo: NewItemInfoSerializable? = null,
    val id: String? = null,
    val entityData: String? = null,
    val parentEntityId: String? = null,
    val scheduledDateItem: ScheduledItemIdentifierSerializable? = null
) {
    fun stringify(): String {
        return stringify(getJSON(), serializer(), this)
    }

    fun toEditEntityConfigs(): EditEntityConfigs {
        // Tag 0 uses NewItemInfo.empty() when newItemInfo is missing. Tags 1 and 2 require
        // entityData and id, and throw NullPointerException when those are absent. Any other tag
        // throws IllegalArgumentException.
        return when (type) {
            0 -> EditEntityConfigs.New.WithItemInfo(
                newItemInfo?.toNewItemInfo() ?: NewItemInfo.empty(), id, parentEntityId, scheduledDateItem?.toScheduledItemIdentifier()
            )
            1 -> EditEntityConfigs.New.WithData(entityData!!, parentEntityId, scheduledDateItem?.toScheduledItemIdentifier())
            2 -> EditEntityConfigs.Existing(id!!, parentEntityId)
            else -> throw IllegalArgumentException("EditEntityConfigsSerializable toEditEntityConfigs with type $type")
        }
    }
}
