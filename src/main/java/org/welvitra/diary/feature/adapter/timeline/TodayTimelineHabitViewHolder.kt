/*
 * Fills one today-habit row from a UITodayHabit: title and caption coloured from the habit entity,
 * a divider, and one tappable icon per slot. Taps, long presses and slot clicks become navigation,
 * dialogs or ItemAction values sent through fireAction with the current adapterPosition, leaving
 * the record changes to whoever handles those actions. Rows are recycled, so each bind sets the
 * listeners again and drops the previous slot icons before adding the new ones.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.graphics.PorterDuff
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.habit.UITodayHabit
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.colorInt
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick
import org.welvitra.diary.utils.extensionFunction.visible

class TodayTimelineHabitViewHolder(itemView: View): ViewHolder.Normal<UITodayHabit>(itemView) {

    /**
     * Slot icons are added straight to the root view, so the row layout's root must be a ViewGroup
     * or this cast fails when the holder is created.
     */
    private val itemGroup = itemView as ViewGroup
    val habitTitle: TextView by bindView(R.id.title)
    val caption: TextView by bindView(R.id.caption)
    val divider: View by bindView(R.id.divider)

    val parent: ViewGroup
        get() = itemGroup

    override fun bindItemData(item: AdapterItem.Item<UITodayHabit>) {

        val itemData = item.itemData

        // The divider is hidden only on the item flagged as last.
        divider.visible(!item.last)

        itemView.onClick {
            Navigator.habit(context, item.itemData.habit.entity.id)
        }
        itemView.onLongClick { 
            // A long press offers comment, edit and reorder. Commenting needs a record saved for
            // the date; without one, only a notice is shown.
            Dialog.actionOnItemDialog(context, null, listOf(
                    DialogAction(R.string.comment, {
                        val recordOfDate = item.itemData.recordOfDate
                        if (recordOfDate != null) Dialog.comment(context, null, null, { 
                            fireAction(ItemAction.AddCommentToHabitRecord(it, recordOfDate.entity, DateTimeDate(), adapterPosition))
                        }) else Dialog.notifySimple(context, null, getString(R.string.cannot_comment_on_not_saved_habit_record))
                    }),
                    DialogAction.edit { 
                        Navigator.editHabit(context, item.itemData.habit.entity.id)
                    },
                    DialogAction.reorder {
                        Navigator.reorder(context, HabitModel)
                    }
            ))
        }

        habitTitle.text = itemData.habit.title
        habitTitle.setTextColor(colorInt(itemData.habit.entity))
        caption.setTextColor(colorInt(itemData.habit.entity))

        // With daysFromStart 4, base100Double 66.7 and a streak of 3, habit_status gets 5, 66 and
        // 3, because toInt truncates. With no percentage, the other string gets only 5 and 3.
        caption.text = itemData.percentage?.let { percentage ->
             getString(R.string.habit_status, itemData.daysFromStart + 1,
                 percentage.base100Double.toInt(), itemData.continuousSuccessCount)
        } ?: getString(R.string.habit_status_without_percentage, itemData.daysFromStart + 1,
            itemData.continuousSuccessCount)

        // Keep only the first child (the header); the slot icons after it are rebuilt below
        val childViews = ArrayList<View>()
        // The views to remove are collected first, because removing children while walking them by
        // index would shift later children down and skip some.
        for (index in 0 until itemGroup.childCount) {
            val view = itemGroup.getChildAt(index)
            if (index > 0) childViews.add(view)
        }
        childViews.forEach {
            itemGroup.removeView(it)
        }
        // Slots are added after the header in slot order, and each click listener captures its
        // index so the action names that slot.
        for ((index, state) in itemData.slots.withIndex()) {
            val layoutId = when(state) {
                SlotState.Nothing -> R.layout.item_today_habit_section_slot_state_icon_nothing
                SlotState.Missed -> R.layout.item_today_habit_section_state_icon_missed
                SlotState.Success -> R.layout.item_today_habit_section_state_icon_success
            }
            val icon = itemGroup.inflateView(layoutId) as ImageView
            // Nothing slots use the disabled colour and the others use the habit colour; SRC_IN
            // recolours the icon but keeps its shape.
            icon.setColorFilter(
                    if (state == SlotState.Nothing) Android.disabledColor else colorInt(itemData.habit.entity),
                    PorterDuff.Mode.SRC_IN)
            icon.onClick {
                // The date is created when the icon is tapped, not when the row is bound.
                val defaultDate = DateTimeDate()
                // The action depends on the slot's state when the row was bound: Nothing checks,
                // Success unchecks, and Missed clears using the saved record for the date.
                val action: ItemAction<UITodayHabit> = when (state) {
                    SlotState.Nothing -> ItemAction.CheckHabitRecordSlot(itemData.habit.entity, defaultDate, index, adapterPosition)
                    SlotState.Missed -> ItemAction.ClearHabitRecordSlot(itemData.habit.entity, itemData.recordOfDate!!.entity, defaultDate, index, adapterPosition)
                    SlotState.Success -> ItemAction.UncheckHabitRecordSlot(itemData.habit.entity, defaultDate, index, adapterPosition)
                }
                fireAction(action)
            }
            itemGroup.addView(icon)
                    }
    }
}
