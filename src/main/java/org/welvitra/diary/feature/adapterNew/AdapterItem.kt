/*
 * Adapter rows: a header holding a ready view, or a typed data item with a selection flag and
 * optional top view.
 */
package org.welvitra.diary.feature.adapterNew

import android.view.View
import org.welvitra.diary.android.adapter.ItemType
import org.welvitra.diary.android.adapter.TopView

sealed class AdapterItem {
    data class Header(val view: View) : AdapterItem()

    open class NormalItem<out R: Any>(val itemType: ItemType, val itemData: R, val selected: Boolean, val topView: TopView? = null) : AdapterItem()
}
