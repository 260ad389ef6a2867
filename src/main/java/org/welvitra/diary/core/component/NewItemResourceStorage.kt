/*
 * Holds one pending NewItemResource: set it, then take it once for use.
 */
package org.welvitra.diary.core.component

interface NewItemResourceStorage {
    fun setResource(resource: NewItemResource)
    fun queryResourceForUse(): NewItemResource
}
