/*
 * Turns Aiding data into Aiding entities and back, and derives settings record ids from an item's
 * id. update and updateInfo both copy the entity to data, apply the caller's change and rebuild
 * through fromData under the same id. fromData keeps the creation date but restamps the offset and
 * the last-changed time.
 */
package component.factory

import com.soywiz.klock.DateTimeTz
import entity.Aiding
import entity.Entity
import entity.EntityMetaData
import entity.entityData.AidingData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.Item
import entity.support.aiding.AidingInfo
import org.welvitra.diary.core.extensionFunction.dateTimeNow

object AidingFactory: EntityFactory<Aiding> {

    /**
     * Each helper appends its own suffix to the item id, so id "a1" yields "a1-ovs" here.
     */
    fun outlineSettingsId(outline: Item<out Entity>) = "${outline.id}-ovs"

    fun subtasksSettingsId(parent: Item<out Entity>) = "${parent.id}-svs"

    fun lastUsed(entity: Item<out Entity>) = "${entity.id}-lu"

    fun whiteboardSettingsId(whiteboard: Item<out Entity>) = "${whiteboard.id}-wvs"

    override fun fromData(data: EntityData<out Aiding>, id: String?, encryption: Boolean): Aiding {
        data as AidingData
        return Aiding(
            id ?: data.info.generateEntityId(),
            EntityMetaData(
                data.dateCreated,
                DateTimeTz.nowLocal().offset.totalMinutesInt,
                dateTimeNow(),
                encryption
            ),
            data.info
        )
    }

    override fun update(entity: Aiding, encryption: Boolean, update: (EntityData<out Aiding>) -> Unit): Aiding {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    fun <T : AidingInfo> updateInfo(aiding: Aiding, encryption: Boolean, update: (T) -> T): Aiding {
        val data = aiding.toData()
        // The caller must pick a T that matches the stored info type, since this cast is unchecked
        // under erasure.
        val newInfo = (data.info as T).let(update)
        return fromData(data.copy(info = newInfo), aiding.id, encryption)
    }

}
