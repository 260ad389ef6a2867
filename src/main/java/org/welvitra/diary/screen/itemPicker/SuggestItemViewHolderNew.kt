/*
 * Binds a DetailItem suggestion row by showing only its title, in the TextView found once under
 * kotterknife.R.id.title.
 */
package org.welvitra.diary.screen.itemPicker

import android.view.View
import android.widget.TextView
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.utils.extensionFunction.find

class SuggestItemViewHolderNew(itemView: View): ViewHolder.Normal<DetailItem>(itemView) {

    val titleText = find<TextView>(itemView, kotterknife.R.id.title)

    /**
     * Only the title is bound; the item's other fields are not displayed.
     */
    override fun bindItemData(item: AdapterItem.Item<DetailItem>) {
        titleText.text = item.itemData.title
    }
}
