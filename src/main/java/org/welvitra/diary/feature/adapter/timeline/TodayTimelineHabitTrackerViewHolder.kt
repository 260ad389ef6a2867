/*
 * Shows today's habits as a nested list inside a timeline card, under a date header that opens the
 * calendar and a title that opens all habits. All listeners and subscriptions are set up once in
 * init, and each bind only pushes new data into the inner adapter. Actions from inner habit rows
 * are passed outward, tagged with this holder's adapter position. An optional swatch stream
 * recolors the date text.
 */
package org.welvitra.diary.feature.adapter.timeline

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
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
import org.welvitra.diary.appcore.entity.habit.UITodayHabit
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.primaryTextColor
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.ColorUtils
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.onLongClick
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible

class TodayTimelineHabitTrackerViewHolder(
        itemView: View,
        swatchUpdated: Observable<Optional<Swatch>>? = null
) : ViewHolder.Normal<Timeline.TodayHabitTracker>(itemView) {

    val date: TextView by bindView(R.id.date)
    val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    val habitTracker: CardView by bindView(R.id.habitTracker)
    val title: View by bindView(R.id.habitTrackerTitle)

    /**
     * Every inner row is built from the same layout and holder type, whatever the factory's info
     * argument says.
     */
    private val habitAdapter = MyAdapter<UITodayHabit>(
            viewHolderFactory = { parent, info ->
                TodayTimelineHabitViewHolder(parent.inflateView(R.layout.item_habit_tracker_habit))
            }
    )

    val adapter: MyAdapter<UITodayHabit>
        get() = habitAdapter

    init {
        recyclerView.layoutManager = LinearLayoutManagerNoScrollWrapper(itemView.context)

        recyclerView.adapter = habitAdapter

        title.onClick {
            Navigator.openAllHabits(context)
        }
        // adapterPosition is read when each action arrives, not once at setup, so the outer
        // position stays current after the timeline list shifts.
        habitAdapter.onItemAction().subscribe { action ->
            val adapterPosition = adapterPosition
            fireAction(ItemAction.ActionOnHabit(action, adapterPosition))
        }

        // Date text follows the current swatch color, or the default primary text color without one
        swatchUpdated?.subscribe { optional ->
            if (optional == None) {
                date.setTextColor(PreferenceImpl.primaryTextColor)
            } else {
                // The None branch above catches the empty case, so toNullable is non-null here and
                // the !! relies on that check.
                val swatch = optional.toNullable()!!
                date.setTextColor(ColorUtils.modifyAlpha(swatch.primaryTextColor, 255))
            }
        }
        date.onClick {
            Navigator.calendar(context)
        }
        date.onLongClick {
            // Long-press builds a fresh DateTimeDate at press time, so the date actions always
            // target the moment of the press.
            Dialog.actionOnItemDialog(
                    context,
                    null,
                    DialogAction.actionsOnDate(DateTimeDate(), context))
        }
    }

    override fun bindItemData(item: AdapterItem.Item<Timeline.TodayHabitTracker>) {
        // The inner list is always replaced, even when empty, so stale habits never stay behind a
        // hidden card; the card shows only when at least one habit exists.
        habitAdapter.updateData(item.itemData.UITodayHabits.toAdapterItems())
        habitTracker.visible(!item.itemData.UITodayHabits.isEmpty())
    }
}
