/*
 * Keeps the pending resource in an AtomicReference. Taking it returns a copy, resets storage to an
 * empty default and fires a cleared event.
 */
package org.welvitra.diary.core.component

import java.util.concurrent.atomic.AtomicReference

import org.welvitra.diary.core.freeze_

object NewItemResourceStorageImpl : NewItemResourceStorage {

    private val resource = AtomicReference<NewItemResource>(NewItemResource().freeze_())

    override fun setResource(resource: NewItemResource) {
        this.resource.set(resource.freeze_())
    }

    override fun queryResourceForUse(): NewItemResource {
        // After this call the stored value is the default, so a second query without another set
        // returns empty photos and null mood.
        val value = resource.get().copy()
        val defaultValue = NewItemResource()
        resource.set(defaultValue.freeze_())
        EventBus.fire(NewItemResourceStorageCleared)
        return value
    }
}
