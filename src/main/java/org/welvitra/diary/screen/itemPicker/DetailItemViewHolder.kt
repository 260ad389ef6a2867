/*
 * Binds a DetailItem row as a title plus an icon. The title id comes from kotterknife.R and the
 * icon id from the app's R. Both views are looked up once, when the holder is created.
 */
package org.welvitra.diary.screen.itemPicker

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getIconRes

class DetailItemViewHolder(itemView: View): ViewHolder.Normal<DetailItem>(itemView) {

    val titleText = find<TextView>(itemView, kotterknife.R.id.title)
    val icon: ImageView = find(itemView, R.id.icon)

    override fun bindItemData(item: AdapterItem.Item<DetailItem>) {
        titleText.text = item.itemData.title
        // The icon is picked by getIconRes from the item's model() on every bind, so a recycled
        // holder never keeps the previous item's icon.
        icon.setImageResource(getIconRes(item.itemData.model()))
    }

}
