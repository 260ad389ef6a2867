/*
 * Holds a server entity as flat serializable fields and rebuilds a ServerEntity from them. The
 * item is a string, and both times are Long values converted with toDateTimeTz. A null data field
 * marks a deleted entity, and toSerializable in the companion file writes the reverse mapping.
 */
package serializable

import component.backend.ServerEntity
import entity.support.Item
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

@Excluded
@Serializable
data class ServerEntitySerializable constructor(
        val item: String,
        val time: Long,
        val dateLastChanged: Long,
        val data: String? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toServerEntity(): ServerEntity {
        // A null data field selects Deleted, and any non-null value, even an empty one, yields
        // Valid.
        return if (data != null){
            ServerEntity.Valid(Item.parse(item), time.toDateTimeTz(), dateLastChanged.toDateTimeTz(), data)
        } else{
            ServerEntity.Deleted(Item.parse(item), time.toDateTimeTz(), dateLastChanged.toDateTimeTz())
        }
    }

}
