/*
 * Resolves an ItemType either from its integer code or from a data item.
 */
package org.welvitra.diary.android.adapter

interface ItemTypeProvider <R>{
    fun fromInt(intValue: Int): ItemType
    fun fromItem(item: R): ItemType
}
