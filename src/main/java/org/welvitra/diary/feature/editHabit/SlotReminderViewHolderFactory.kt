/*
 * Creates a reminder-slot view holder by inflating item_set_habit_slot_reminder through the
 * parent's inflateView; viewType is ignored, so every view type gets the same layout.
 */
package org.welvitra.diary.feature.editHabit

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.utils.extensionFunction.inflateView

object SlotReminderViewHolderFactory: (ViewGroup, Int) -> SetSlotReminderViewHolder {
    override fun invoke(viewGroup: ViewGroup, viewType: Int) = createSlotReminderViewHolder(viewGroup, viewType)

    fun createSlotReminderViewHolder(viewGroup: ViewGroup, viewType: Int): SetSlotReminderViewHolder {
        return SetSlotReminderViewHolder(viewGroup.inflateView(R.layout.item_set_habit_slot_reminder))
    }
}
