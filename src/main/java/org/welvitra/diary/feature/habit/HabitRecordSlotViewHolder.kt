/*
 * Shows one habit record slot as an image: its SlotState picks the icon drawable, and the tint is
 * the secondary text color for SlotState.Nothing or the habit color otherwise.
 */
package org.welvitra.diary.feature.habit

import android.view.View
import android.widget.ImageView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.utils.extensionFunction.iconRes

/**
 * habitColor is a function that is called on every bind, so each bind uses whatever color it
 * returns at that moment.
 */
class HabitRecordSlotViewHolder(itemView: View, val habitColor: () -> Int) : ViewHolder.Normal<SlotState>(itemView) {
    val image: ImageView by bindView(R.id.image)

    override fun bindItemData(item: AdapterItem.Item<SlotState>) {
        // The drawable is picked per SlotState.
        image.setImageDrawable(Android.getDrawable(context, item.itemData.iconRes()))
        image.setColorFilter(
            if (item.itemData == SlotState.Nothing) Android.secondaryTextColor else habitColor()
        )
    }
}
