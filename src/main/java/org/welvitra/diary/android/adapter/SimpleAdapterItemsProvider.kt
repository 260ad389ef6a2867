/*
 * Converts each data item into a SimpleAdapterItem whose selected flag comes from isSelected; the
 * index is ignored.
 */
package org.welvitra.diary.android.adapter

class SimpleAdapterItemsProvider <R>(itemsData: List<R> = emptyList()): BaseItemsProvider<SimpleAdapterItem<R>, R, SingleItemTypeProvider<Any>>(itemsData, SingleItemTypeProvider()) {
    override fun convertItemDataToAdapterItem(item: R, index: Int): SimpleAdapterItem<R> {
        return SimpleAdapterItem(item, isSelected(item))
    }
}
