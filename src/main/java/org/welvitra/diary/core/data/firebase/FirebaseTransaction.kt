/*
 * Holds key-value data gathered under one transaction id in a shared map that can be filled,
 * emptied and read back as a copy.
 */
package org.welvitra.diary.core.data.firebase

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.collections.sharedMutableMapOf

data class FirebaseTransaction(
    val id: String,
    private val transactionMap: IsoMutableMap<String, Any?> = sharedMutableMapOf()
) {

    fun clear(){
        transactionMap.clear()
    }

    fun putAll(data: Map<String, Any?>) {
        transactionMap.putAll(data)
    }

    /**
     * Copies the entries inside access, so callers get a snapshot that later putAll or clear calls
     * do not change.
     */
    val transactionMapSafe: Map<String, Any?>
        get() = transactionMap.access { it.toMap() }
}
