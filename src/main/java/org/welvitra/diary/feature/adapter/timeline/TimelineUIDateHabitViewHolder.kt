/*
 * Binds one habit-for-a-date row in the timeline. It shows the habit title and a day caption in
 * the habit's color, then rebuilds a row of slot icons, one per slot state. Tapping the row opens
 * the habit, and long-pressing offers comment, edit and reorder actions. Tapping a slot fires a
 * check, clear or uncheck item action that carries the slot index and adapter position. Each bind
 * keeps the item view's first child and replaces all the others.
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
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.colorInt
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.iconRes
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick
import org.welvitra.diary.utils.extensionFunction.visible

class TimelineUIDateHabitViewHolder(itemView: View): ViewHolder.Normal<UIDateHabit>(itemView) {
    val habitTitle: TextView by bindView(R.id.habitTitle)
    val caption: TextView by bindView(R.id.caption)
    val parent = itemView as ViewGroup

    val divider: View by bindView(R.id.divider)

    override fun bindItemData(item: AdapterItem.Item<UIDateHabit>) {
        // The divider is hidden only on the last item, so no line follows the final row.
        divider.visible(!item.last)

        itemView.onClick {
            Navigator.habit(context, item.itemData.habit.entity.id)
        }
        itemView.onLongClick {
            val actions = listOf(
                    DialogAction(R.string.comment) {
                        val habitRecord = item.itemData.habitRecord
                        // A null record means nothing is saved for this date yet, so the user gets
                        // a notice instead of a comment action.
                        if (habitRecord != null) {
                            Dialog.comment(context, null, null, { payload ->
                                fireAction(ItemAction.AddCommentToHabitRecord(payload, habitRecord.entity, DateTimeDate(item.itemData.date.withTzMillis), adapterPosition))
                            })
                        } else {
                            Dialog.notifySimple(context, null, getString(R.string.cannot_comment_on_not_saved_habit_record))
                        }
                    },
                    DialogAction.edit {
                        Navigator.editHabit(context, item.itemData.habit.entity.id)
                    },
                    DialogAction.reorder {
                        Navigator.reorder(context, HabitModel)
                    }
            )
            Dialog.actionOnItemDialog(context, null, actions)
        }

        habitTitle.text = item.itemData.habit.title
        habitTitle.setTextColor(item.itemData.habit.entity.colorInt())
        caption.setTextColor(item.itemData.habit.entity.colorInt())

        // The caption shows one more than getDaysFromStart, so a value of 0 appears as day 1.
        caption.text  = getString(R.string.habit_status_past_day, item.itemData.getDaysFromStart() + 1)

        val slots = item.itemData.getSlots()

        // every child after the first one is a slot icon from a previous bind
        val reuseViews = mutableListOf<View>()
        // Children are collected first and removed afterwards, because removing by index inside
        // this loop would shift later children down and skip some.
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (index > 0) {
                reuseViews.add(child)
            }
        }
        reuseViews.forEach {
            parent.removeView(it)
        }
        // Each slot's click handler captures its own index and state at bind time, so a tap
        // reports the slot as it was drawn.
        slots.forEachIndexed { index, slotState ->
            //inflate
            val layoutId = when (slotState) {
                SlotState.Nothing -> R.layout.item_today_habit_section_slot_state_icon_nothing
                SlotState.Missed -> R.layout.item_today_habit_section_state_icon_missed
                SlotState.Success -> R.layout.item_today_habit_section_state_icon_success
            }
            val view = inflateView(parent, layoutId) as ImageView

            val iconSize = Android.dpToPixel(24)
            //set image drawable
            val drawable = Android.getDrawable(view.context, slotState.iconRes())
            // mutate gives this icon its own drawable state, so the color filter below does not
            // tint other uses of the same resource.
            drawable.mutate()
            drawable.setBounds(0, 0, iconSize, iconSize)
            // Empty slots are drawn in the disabled color, and missed or successful slots in the
            // habit's own color.
            val iconColor = if (slotState == SlotState.Nothing) Android.disabledColor else item.itemData.habit.entity.colorInt()
            drawable.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            view.setImageDrawable(drawable)

            //listen to click
            view.onClick {
                val date = DateTimeDate(item.itemData.date.withTzMillis)
                // adapterPosition is read when the tap happens, not at bind time, so the action
                // targets the row's current position.
                val action: ItemAction<UIDateHabit> = when (slotState) {
                    SlotState.Nothing -> ItemAction.CheckHabitRecordSlot(item.itemData.habit.entity, date, index, adapterPosition)
                    // This branch requires a saved record whenever a slot is Missed, since the
                    // record entity is dereferenced with !!.
                    SlotState.Missed -> ItemAction.ClearHabitRecordSlot(item.itemData.habit.entity, item.itemData.habitRecord!!.entity, date, index, adapterPosition)
                    SlotState.Success -> ItemAction.UncheckHabitRecordSlot(item.itemData.habit.entity, date, index, adapterPosition)
                }
                // The slot action only goes to the action listener; the icons change when the row
                // is bound again.
                fireAction(action)
            }

            //add
            parent.addView(view)
        }
    }
}
