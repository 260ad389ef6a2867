/*
 * Keeps one pending NewItemResource in a process-wide singleton. setResource replaces it.
 * queryResourceForUse hands out a copy, resets the stored value to a fresh default and publishes
 * that default to onUsed subscribers.
 */
package org.welvitra.diary.appcore.component

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

object NewItemResourceStorageImpl: NewItemResourceStorage {
    private var resource = NewItemResource()

    override fun setResource(resource: NewItemResource) {
        this.resource = resource
    }

    private val usedRL = PublishRelay.create<NewItemResource>()

    override fun queryResourceForUse(): NewItemResource {
        val toReturn = resource.copy()
        val newResource = NewItemResource()
        resource = newResource
        // Subscribers receive the fresh replacement, not the copy returned to the caller.
        usedRL.accept(newResource)
        return toReturn
    }

    override fun onUsed(): Observable<NewItemResource> {
        return usedRL
    }
}
