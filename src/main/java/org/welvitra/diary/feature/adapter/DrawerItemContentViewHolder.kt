/*
 * Shows a drawer row whose title is the wrapped item's title, or the show_all label for any other
 * ItemContent. When the layout holds an add view, a click on it sends a NewEntry action carrying
 * the row's position.
 */
package org.welvitra.diary.feature.adapter

import android.view.View
import android.widget.TextView
import kotterknife.bindOptionalView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.screen.drawer.ItemContent
import org.welvitra.diary.utils.extensionFunction.onClick

class DrawerItemContentViewHolder(itemView: View): ViewHolder.Normal<ItemContent>(itemView) {
    val title: TextView by bindView(kotterknife.R.id.title)
    /**
     * Layouts without R.id.add give null here, and those rows get no click handler.
     */
    val add: View? by bindOptionalView(R.id.add)

    init {
        add?.onClick{
            // adapterPosition is read when the click happens, so the action carries the row's
            // current position rather than the one it had when created.
            fireAction(ItemAction.NewEntry(adapterPosition))
        }
    }

    override fun bindItemData(item: AdapterItem.Item<ItemContent>) {
        val itemData = item.itemData
        // Any ItemContent that is not an Item falls to the else branch and shows the localized
        // show_all text.
        if (itemData is ItemContent.Item) {
            title.text = itemData.item.title
        } else {
            title.text = Android.getString(R.string.show_all)
        }
    }
}
