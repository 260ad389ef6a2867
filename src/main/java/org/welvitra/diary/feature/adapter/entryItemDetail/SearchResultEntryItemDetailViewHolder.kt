/*
 * Shows one search-result detail item as a row with an icon and title, and turns taps on its two
 * buttons into item actions carrying the row's adapter position. The filter button fires a
 * ToFilter action directly, while the add button first opens a dialog of five choices, each firing
 * a different ItemAction. Listeners are attached once in init; bindItemData only refreshes the
 * title and icon on reuse.
 */
package org.welvitra.diary.feature.adapter.entryItemDetail

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getIconRes
import org.welvitra.diary.utils.extensionFunction.onClick
import android.view.View

class SearchResultEntryItemDetailViewHolder(itemView: View) : ViewHolder.Normal<DetailItem>(itemView) {

    val icon: ImageView by bindView(R.id.icon)
    val itemTitle: TextView by bindView(kotterknife.R.id.title)
    val toFilter: ImageButton by bindView(R.id.use)
    val add: ImageButton by bindView(R.id.add)

    init {
        // adapterPosition is read inside the lambda, so each tap reports the row the holder shows
        // at tap time, not at creation.
        toFilter.onClick {
            fireAction(ToFilter(adapterPosition))
        }

        add.onClick {
            // The dialog gets a null second argument; the chosen entry decides which kind of new
            // item is requested for this row.
            Dialog.actionOnItemDialog(context, null, listOf(
                    DialogAction(R.string.entry) {
                        fireAction(ItemAction.NewEntry(adapterPosition))
                    },
                    DialogAction(R.string.text_note) {
                        fireAction(ItemAction.NewTextNote(adapterPosition))
                    },
                    DialogAction(R.string.list_note) {
                        fireAction(ItemAction.NewListNote(adapterPosition))
                    },
                    DialogAction(R.string.todo) {
                        fireAction(ItemAction.NewTodo(adapterPosition))
                    },
                    DialogAction(R.string.to_write) {
                        fireAction(ItemAction.NewToWrite(adapterPosition))
                    }
            ))
        }
    }

    override fun bindItemData(item: AdapterItem.Item<DetailItem>) {
        val itemData = item.itemData
        itemTitle.text = itemData.title
        // The icon comes from the EntityModel built from the item rather than from a field on the
        // item itself.
        icon.setImageResource(EntityModel.fromEntity(itemData).getIconRes())
    }

    /**
     * Action carrying only the position, separate from the ItemAction subtypes fired by the add
     * dialog.
     */
    class ToFilter(adapterPosition: Int): ItemAction<DetailItem>(adapterPosition)
}
