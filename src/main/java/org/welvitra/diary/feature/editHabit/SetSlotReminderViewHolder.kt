/*
 * Shows one habit slot in a list row and turns its button taps into item actions sent through
 * fireAction. Binding writes a one-based slot title and the slot's reminder time, or a fallback
 * label. Both actions carry the row's adapterPosition as read when they fire.
 */
package org.welvitra.diary.feature.editHabit

import android.view.View
import android.widget.Button
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.component.LocalTime
import org.welvitra.diary.appcore.entity.habit.HabitSlot
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.onClick

class SetSlotReminderViewHolder(itemView: View): ViewHolder.Normal<HabitSlot>(itemView) {
    val title: TextView by bindView(R.id.slotTitle)
    val setButton: Button by bindView(R.id.setButton)
    val clearButton: View by bindView(R.id.clearButton)

    init {
        setButton.onClick {
            // Non-premium users get an upgrade dialog instead of the time picker.
            if (PreferenceImpl.isPremium) {
                DateAndTimePicker.pickTime(context).subscribe {
                    // Position is read when the picked time arrives, so it reflects the row's
                    // place at that moment.
                    fireAction(SetReminderTime(it, adapterPosition))
                }
            } else {
                Dialog.upgradeToPremiumSimple(context)
            }
        }
        clearButton.onClick {
            fireAction(ClearReminderTime(adapterPosition))
        }
    }

    override fun bindItemData(item: AdapterItem.Item<HabitSlot>) {

        loge { "SetSlotReminderViewHolder bindItemData: ${item.itemData}" }
        // Title numbering is one-based: the row at position 0 reads as slot 1.
        title.text = getString(R.string.set_habit_slot_reminder_time, adapterPosition + 1)
        // Unset reminder times fall back to the plain set label.
        setButton.text = item.itemData.reminderTime?.format() ?: getString(R.string.set)
    }

    class SetReminderTime<T : Any>(val time: LocalTime, adapterPosition: Int): ItemAction<T>(adapterPosition)
    class ClearReminderTime<T : Any>(adapterPosition: Int): ItemAction<T>(adapterPosition)
}
