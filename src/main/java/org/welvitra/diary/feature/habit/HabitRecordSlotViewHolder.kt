package org.welvitra.diary.feature.habit

import android.view.View
import android.widget.ImageView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.entity.habit.SlotState

class HabitRecordSlotViewHolder(itemView: View, val habitColor: () -> Int) : ViewHolder.Normal<SlotState>(itemView) {
    val image: ImageView by bindView(R.id.image)

    override fun bindItemData(item: AdapterItem.Item<SlotState>) {
        // The drawable is picked per SlotState, and the when covers all three states.
        image.setImageDrawable(Android.getDrawable(context, when(item.itemData) {
            SlotState.Nothing -> R.drawable.ic_habit_slot_nothing
            SlotState.Missed -> R.drawable.ic_habit_slot_dismissed
            SlotState.Success -> R.drawable.ic_habit_slot_success
        }))
        // Nothing slots use the secondary text color. Missed and Success slots use the habit
        // color, which is read again on every bind.
        image.setColorFilter(
            if (item.itemData == SlotState.Nothing) Android.secondaryTextColor else habitColor()
        )
    }
}
