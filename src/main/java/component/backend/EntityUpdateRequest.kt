/*
 * Represents a pending entity change: a delete by item, or an update carrying full data, with its
 * change time.
 */
package component.backend

import com.soywiz.klock.DateTimeTz

import entity.EntityFB
import entity.toItem
import entity.support.Item

sealed class EntityUpdateRequest(
        open val item: Item<*>,
        open val dateLastChanged: DateTimeTz
){
    data class Delete (
            override val item: Item<*>,
            override val dateLastChanged: DateTimeTz
    ): EntityUpdateRequest(item, dateLastChanged)
    /**
     * Update has no item field of its own; the base item comes from data.toItem().
     */
    data class Update(
            val data: EntityFB<*>,
            override val dateLastChanged: DateTimeTz
    ): EntityUpdateRequest(data.toItem(), dateLastChanged)
}
