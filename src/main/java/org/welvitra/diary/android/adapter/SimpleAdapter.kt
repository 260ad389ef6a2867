/*
 * A BaseAdapter fixed to one item type: rows come from a SimpleAdapterItemsProvider, and every
 * view comes from one holder provider.
 */
package org.welvitra.diary.android.adapter

open class SimpleAdapter <R, VH: BaseViewHolder<R>>(
        itemsProvider: SimpleAdapterItemsProvider<R>,
        singleViewHolderProvider: SingleViewHolderProvider<R, out VH>): BaseAdapter<R, SimpleAdapterItemsProvider<R>, SingleViewHolderProvider<R, out VH>, SingleItemTypeProvider<Any>>(
        itemsProvider,singleViewHolderProvider, SingleItemTypeProvider())
