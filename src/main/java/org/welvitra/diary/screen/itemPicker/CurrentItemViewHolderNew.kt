/*
 * Binds a DetailItem row by putting its title into the TextView found under
 * kotterknife.R.id.title. No other field of the item is shown, and the view is looked up once per
 * holder.
 */
package org.welvitra.diary.screen.itemPicker

import android.view.View
import android.widget.TextView
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.utils.extensionFunction.find

class CurrentItemViewHolderNew(itemView: View): ViewHolder.Normal<DetailItem>(itemView) {

    val titleText = find<TextView>(itemView, kotterknife.R.id.title)

    override fun bindItemData(item: AdapterItem.Item<DetailItem>) {
        titleText.text = item.itemData.title
    }
}
