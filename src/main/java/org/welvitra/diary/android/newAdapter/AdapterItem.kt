/*
 * An adapter row is either a header view with a fullSpan flag or a data item. A data item carries
 * its data, a mutable selected flag and a last flag. WithTopView items also hold a view for above
 * them.
 */
package org.welvitra.diary.android.newAdapter

import android.view.View

sealed class AdapterItem<out R> {
    data class Header<R>(val view: View, val fullSpan: Boolean = false): AdapterItem<R>()
    sealed class Item<out R : Any>(val itemData: R,
        var selected: Boolean,
        val last: Boolean): AdapterItem<R>() {
        class Normal<R : Any>(itemData: R, selected: Boolean = false, last: Boolean = false): Item<R>(itemData, selected, last)
        class WithTopView<R : Any>(itemData: R, val topView: View, selected: Boolean = false, last: Boolean = false): Item<R>(itemData, selected, last)
    }
}
