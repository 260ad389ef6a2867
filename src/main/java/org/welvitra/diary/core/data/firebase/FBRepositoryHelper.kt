/*
 * Wraps entity changes in EntityUpdateRequest values and fires them on the EventBus as one
 * SubmitDataChangesToRemote event, so the remote submission runs in whatever handles that event.
 * Updates are stamped with each entity's own last-changed time, while a delete is stamped with the
 * current time.
 */
package org.welvitra.diary.core.data.firebase

import component.backend.EntityUpdateRequest
import entity.EntityFB
import entity.dateLastChangedDateTimeTz
import entity.support.Item
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.SubmitDataChangesToRemote
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

object FBRepositoryHelper {
    fun saveNow(item: EntityFB<*>) {
        EventBus.fire(SubmitDataChangesToRemote(listOf(EntityUpdateRequest.Update(item, item.dateLastChangedDateTimeTz))))
    }

    /**
     * Sends one event for the whole list rather than one per item; an empty list still fires an
     * event with no requests.
     */
    fun saveNow(items: List<EntityFB<*>>) {
        val itemsToSend = items.map { EntityUpdateRequest.Update(it, it.dateLastChangedDateTimeTz) }
        EventBus.fire(SubmitDataChangesToRemote(itemsToSend))
    }

    fun deleteNow(item: Item<*>) {
        EventBus.fire(SubmitDataChangesToRemote(listOf(EntityUpdateRequest.Delete(item, dateTimeNow().toDateTimeTz()))))
    }
}
