/*
 * Stores aiding data as a creation time in millis plus serializable info, for JSON encoding and
 * for rebuilding the entity.
 */
package serializable

import entity.entityData.AidingData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class AidingDataSerializable(
        val dateCreated: Long,
        val info: AidingInfoSerializable
) {
    fun stringify(): String {
        return stringify(JSON, serializer(), this)
    }

    fun toAidingData(): AidingData {
        val dateCreated = dateCreated.toDateTimeFromNoTzMillis()
        // Throws if the info conversion yields null.
        val info = info.toAidingInfo()!!
        return AidingData(dateCreated = dateCreated, info = info)
    }
}
