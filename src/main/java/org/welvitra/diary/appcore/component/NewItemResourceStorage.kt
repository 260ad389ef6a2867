/*
 * Holds a pending NewItemResource for a new entry and exposes, as an Observable, the resources
 * that get used.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Observable

interface NewItemResourceStorage {

    fun setResource(resource: NewItemResource)

    fun queryResourceForUse(): NewItemResource

    fun onUsed(): Observable<NewItemResource>

}
