/*
 * Wraps data as an AdapterItem of one fixed type, unselected by default.
 */
package org.welvitra.diary.android.adapter

class SimpleAdapterItem<R>(itemData: R, selected: Boolean = false) : AdapterItem<R>(SingleItemType(), itemData, selected, null, false)
