/*
 * Shows one day of a timeline list as a card. The card switches between a compact strip of
 * success/missed icons and an expanded nested list of that day's habit rows. bindItemData stores
 * the date and reapplies the current expanded state without animation. It then rebuilds the icon
 * strip and feeds the same habits into the nested adapter. expand and collapse change the card
 * width and which section is visible, and both keep the expanded flag. Clicks toggle the card, and
 * the date opens a calendar or an action dialog for dateValue. Optional swatch emissions recolor
 * the date text.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.graphics.PorterDuff
import android.support.transition.AutoTransition
import android.support.transition.TransitionManager
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import kotterknife.bindView
import org.welvitra.diary.R
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.primaryTextColor
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.core.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.ColorUtils
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.colorInt
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick
import org.welvitra.diary.utils.extensionFunction.setup
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible

class DateTimelineViewHolder(itemView: View, swatchUpdated: Observable<Optional<Swatch>>? = null) : ViewHolder.Normal<Timeline.Date>(itemView) {

    val date: TextView by bindView(R.id.date)
    val habitsSmall: LinearLayout by bindView(R.id.habitsSmall)
    val card: CardView by bindView(R.id.cardView)
    val minimize: View by bindView(R.id.minimize)

    /**
     * Belongs to the holder, not the bound item, so a recycled holder carries its last state into
     * the next date it binds.
     */
    var expanded = false
    val habits: RecyclerView by bindView(R.id.habits)
    val adapter: MyAdapter<UIDateHabit> by lazyFast {
        MyAdapter<UIDateHabit>(viewHolderFactory = { viewGroup, _ ->
            TimelineUIDateHabitViewHolder(viewGroup.inflateView(R.layout.item_habit_tracker_habit))
        })
    }
    /**
     * Replaced on every bind and read only when a click fires, so the calendar and the dialog act
     * on the date currently shown.
     */
    var dateValue: DateTimeDate = DateTimeDate()
    init {
        swatchUpdated?.let {
            it.subscribe {
                // None means there is no swatch, so the preference text color is used. Otherwise
                // the swatch's primary text color is set to alpha 255, which makes it fully
                // opaque.
                if (it == None) {
                    date.setTextColor(PreferenceImpl.primaryTextColor)
                } else {
                    date.setTextColor(ColorUtils.modifyAlpha(it.toNullable()!!.primaryTextColor, 255))
                }
            }
        }
    }
    init {
        habits.setup(adapter)
        card.onClick {
            if (expanded)
                collapse(animate = true)
            else expand(animate = true)
        }
        minimize.onClick {
            collapse(animate = true)
        }
        date.onClick {
            Navigator.calendar(context, dateValue)
        }
        date.onLongClick {
            Dialog.actionOnItemDialog(context, null,
                    DialogAction.actionsOnDate(dateValue, context))
        }

        // Each habit-row action is wrapped with this holder's adapterPosition at the moment it
        // fires, so the outer list can tell which date it came from.
        adapter.onItemAction().subscribe { action ->
            fireAction(ItemAction.ActionOnHabit(action, adapterPosition))
        }
    }
    override fun bindItemData(item: AdapterItem.Item<Timeline.Date>) {
        dateValue = DateTimeDate(item.itemData.date.withTzMillis)
        // Reapplies the holder's current state without animation, so rebinding while scrolling
        // never plays a transition.
        if (expanded) expand(animate = false) else collapse(animate = false)
        // The card is hidden only when the day has no habits at all. A day whose habits all lack
        // records still shows an empty card.
        card.visible(item.itemData.uiDateHabits.isNotEmpty())
        date.text = item.itemData.date.formatSimpleDateWithYear(false)

        //init small habits section
        val childrenToRemove = mutableListOf<View>()
        // Children are collected first and then removed, because removing while walking by index
        // would shift the later children down and skip some of them.
        for (i in 0 until habitsSmall.childCount) {
            childrenToRemove.add(habitsSmall.getChildAt(i))
        }
        childrenToRemove.forEach {
            habitsSmall.removeView(it)
        }
        // Both the nested list and the icon strip are built from this filtered list, so they show
        // the same habits. The non-null assertion below depends on this filter.
        val uiDateHabitsWithRecord = item.itemData.uiDateHabits.filter { it.habitRecord != null }
        adapter.updateData(uiDateHabitsWithRecord.toAdapterItems())
        uiDateHabitsWithRecord.forEach {
            val habitRecord = it.habitRecord!!

            // The layout is chosen by whether the record counts as a success. SRC_IN then tints
            // the icon's opaque pixels with the habit's color and keeps its shape.
            val stateIcon = habitsSmall.inflateView(if (habitRecord.entity.isSuccess())
                R.layout.item_today_habit_section_state_icon_success else R.layout.item_today_habit_section_state_icon_missed) as ImageView
            stateIcon.setColorFilter(it.habit.entity.colorInt(), PorterDuff.Mode.SRC_IN)
            habitsSmall.addView(stateIcon)
        }

    }

    private fun expand(animate: Boolean = false) {
        // The transition starts on the item view's grandparent so that neighbouring views animate
        // with the size change. It is skipped when the holder is not attached, because the parent
        // chain is then null.
        if (animate) {
            (itemView.parent?.parent as ViewGroup?)?.let {
                val transition = AutoTransition().apply {
                    duration = 150
                }
                TransitionManager.beginDelayedTransition(it, transition)
            }
        }
        // MATCH_PARENT stretches the card across the row. The params are reassigned so the view is
        // laid out again.
        val layoutParams = card.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        card.layoutParams = layoutParams
        habitsSmall.gone()
        minimize.visible()
        habits.visible()
        expanded = true
    }

    private fun collapse(animate: Boolean = false) {
        if (animate) {
            (itemView.parent?.parent as ViewGroup?)?.let {
                val transition = AutoTransition().apply {
                    duration = 150
                }
                TransitionManager.beginDelayedTransition(it, transition)
            }
        }

        // WRAP_CONTENT shrinks the card back to the width of the compact icon strip.
        val layoutParams = card.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        card.layoutParams = layoutParams
        minimize.gone()
        habits.gone()
        habitsSmall.visible()
        expanded = false
    }
}
