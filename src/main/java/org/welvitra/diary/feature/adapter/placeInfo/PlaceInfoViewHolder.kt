/*
 * Shows one place as a title row whose selection is drawn by color and size: bindItemData sets the
 * text, picks one of two colors computed at construction and enlarges the title when the item is
 * selected.
 */
package org.welvitra.diary.feature.adapter.placeInfo

import android.view.View
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.component.PlaceInfo
import org.welvitra.diary.utils.extensionFunction.getColorCompat

class PlaceInfoViewHolder(itemView: View) : ViewHolder.Normal<PlaceInfo>(itemView, true, false) {

    val title by bindView<TextView>(R.id.title)

    /**
     * Dark mode is read once when the holder is created, so a later preference change only reaches
     * holders created afterwards.
     */
    val colorNormal = context.getColorCompat(if (PreferenceImpl.darkMode) R.color.text_primary_light else R.color.text_primary_not_very_dark)
    val colorActivated = context.getColorCompat(R.color.colorPrimary)


    override fun bindItemData(item: AdapterItem.Item<PlaceInfo>) {
        title.text = item.itemData.place.title
        title.setTextColor(if (item.selected) colorActivated else colorNormal)
        // A pivot at the left edge makes the 1.15 scale grow the text to the right, keeping its
        // start aligned with unselected rows.
        title.pivotX = 0f
        title.scaleX = if (item.selected) 1.15f else 1f
        title.scaleY = if (item.selected) 1.15f else 1f
    }
}
