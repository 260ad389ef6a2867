/*
 * Returns a new SingleItemType for every int and every item, so the adapter sees only one row
 * kind.
 */
package org.welvitra.diary.android.adapter

class SingleItemTypeProvider<T> : ItemTypeProvider<Any> {
    override fun fromInt(intValue: Int): ItemType {
        return SingleItemType()
    }

    override fun fromItem(item: Any): ItemType {
        return SingleItemType()
    }
}
