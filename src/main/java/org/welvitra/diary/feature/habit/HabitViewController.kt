/*
 * Shows one habit's details, a month calendar marked with its records, and the slots of the
 * selected day. `setupViews` turns calendar, menu and slot input into events passed to
 * `fireEvent`. `render` redraws only the parts whose flags are set in each `HabitViewState`. The
 * decorators and the slot view holders read the current `viewState` directly for the habit colour.
 * `viewIntent` packs the habit id and month into the launch bundle, and `getInjector` unpacks them
 * to build the injector for this screen.
 */
package org.welvitra.diary.feature.habit

import entity.support.habit.HabitEndPolicy
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import java.util.Calendar
import kotlinx.android.synthetic.main.view_controller_habit.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.habit.UIDateHabit
import org.welvitra.diary.appcore.entity.habit.UIHabit
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.core.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.itemPicker.DetailItemViewHolder
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.colorInt
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.setupHorizontal
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.string
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible
import org.joda.time.DateTime

class HabitViewController : BaseActivity<HabitViewState, HabitCoordinator, HabitEvent, HabitInjector, HabitInjectorHolder>() {
    override val layoutRes: Int
        get() = R.layout.view_controller_habit
    override val darkTheme: Int
        get() = R.style.DarkTheme_NoActionBar_DragDismiss_SeamlessStatusBar

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        dragDismissFrame.setupForDragDismiss(this)
        detailItems.setupHorizontal(detailItemsAdapter)
        // Turns off dynamic height so the calendar keeps one size from month to month.
        calendar.setDynamicHeightEnabled(false)

        //setupCalendar
        calendar.state().edit()
                .setFirstDayOfWeek(if (DI.preference.weekStartSunday) Calendar.SUNDAY else Calendar.MONDAY)
                .commit()

        // Opens the calendar at the first day of the state's month, so the shown month agrees with
        // `viewState.month` before any `MonthChangedEvent` is fired.
        calendar.setCurrentDate(viewState.month.firstDay.dateMidNight.toDate())

        slots.setupHorizontal(slotsAdapter, false)
        back.onClick { finishAfterTransition() }
        // Delete only fires `DeleteEvent` after the user confirms, while edit opens the editor for
        // the current `viewState.id` at once.
        menu.onClick {
            menu.showPopupMenu(R.menu.menu_habit) {
                when (it) {
                R.id.delete -> {
                    Dialog.confirmDelete(this@HabitViewController) {
                        fireEvent(DeleteEvent)
                    }
                }
                R.id.edit -> {
                    Navigator.editHabit(this@HabitViewController, viewState.id)
                }
                }
            }
        }

        // Decorators are cleared at once so the old month's marks do not linger on the new page;
        // `renderMonth` adds fresh ones once the state reports `monthInfoUpdated`.
        calendar.setOnMonthChangedListener { _, date ->
            fireEvent(MonthChangedEvent(DateTimeMonth(DateTime(date.calendar))))
            calendar.removeDecorators()
        }
        calendar
                .setOnDateChangedListener { _, date, selected ->
                    if (selected) {
                        fireEvent(DateChangedEvent(DateTimeDate(DateTime(date.calendar))))
                    }
                }

        // The subscription is handed to `addToAutoDispose` so it is released together with the
        // screen.
        addToAutoDispose(slotsAdapter.onItemAction().subscribe {
            when (it) {
            is ItemAction.Click -> {
                // Tapping a slot cycles its state: nothing -> success -> missed -> nothing
                val state = when (it.item) {
                    SlotState.Nothing -> SlotState.Success
                    SlotState.Missed -> SlotState.Nothing
                    SlotState.Success -> SlotState.Missed
                }
                // The adapter position serves as the slot index: tapping the second slot while it
                // is `Missed` fires `(1, Nothing)`.
                fireEvent(SetHabitRecordStateEvent(it.adapterPosition, state))
            }
            }
        })
    }

    /**
     * Errors are rethrown instead of being shown, so a failing stream crashes the screen.
     */
    override fun handleError(error: Throwable) = throw error

    /**
     * `renderContent` redraws everything, while each `*Updated` flag redraws only its own part. If
     * `uiHabit` is still null during a full render, the habit and the month are skipped but the
     * date part is still drawn.
     */
    override fun render(state: HabitViewState) {
        if (state.renderContent) {
            state.uiHabit?.let {
                renderHabit(it)
                renderMonth(state.month, state.dayOfMonthHabitRecordsOfMonth)
            }
            renderDate(state.dateInfo)
        }

        if (state.habitUpdated) {
            state.uiHabit?.let { renderHabit(it) }
        }
        if (state.monthInfoUpdated) {
            renderMonth(state.month, state.dayOfMonthHabitRecordsOfMonth)
        }
        if (state.dateInfoUpdated) {
            renderDate(state.dateInfo)
        }

        if (state.finished) {
            finishAfterTransition()
        }
        // The dialog cannot be cancelled, so the user must either mark the habit finished or open
        // the editor.
        if (state.notifyReadyToFinish) {
            Dialog.customView(this, getString(R.string.notify_habit_success_title),
                    R.layout.dialog_habit_sucess,
                    DialogAction(R.string.mark_as_finished) { fireEvent(MarkAsFinishedEvent) },
                    DialogAction(R.string.edit) { Navigator.editHabit(this@HabitViewController, state.id) },
                    cancelable = false)

        }
    }

    private fun renderHabit(habit: UIHabit) {
        habitTitle.text = habit.habit.title
        scheduleInfo.text = getString(R.string.habit_schedule_info, habit.habit.schedule.string)
        slotsperDayInfo.text = getString(R.string.habit_slots_per_day_info,
                habit.habit.schedule.slots.size)
        successCountInfo.text = getString(R.string.habit_success_count,
                habit.successSectionsCount)

        goalInfo.text = getString(R.string.habit_goal_info, habit.habit.schedule.endPolicy.string)
        // Percentage is a fraction and `toInt` truncates, so 0.456 shows as "45%"; a null
        // percentage shows the unknown-progress text.
        val progressString = habit.percentage?.let {
            "${(it * 100).toInt()}%"
        } ?: getString(R.string.progress_unknown)
        progressInfo.text = getString(R.string.habit_progress_into, progressString)

        detailItems.visible(habit.habit.detailItems.isNotEmpty())
        // Each detail id is resolved with a blocking repository call, and ids that resolve to null
        // are dropped by `mapNotNull`.
        detailItemsAdapter.updateData(
                habit.habit.detailItems.mapNotNull { repositories.getItemBlocking(it) }.toAdapterItems())
    }

    private val detailItemsAdapter = MyAdapter<DetailItem>(viewHolderFactory = { viewGroup, _ ->
        DetailItemViewHolder(viewGroup.inflateView(R.layout.item_chip_with_icon))
    })

    /**
     * Two decorators share one month and record map and differ only in their predicate. Success
     * records use the habit colour, or black when no habit is loaded. Records that are not
     * successes use light grey.
     */
    private fun renderMonth(month: DateTimeMonth, map: Map<Int, HabitRecord>) {

        // Old decorators are removed first, otherwise each render would stack another pair on the
        // calendar.
        calendar.removeDecorators()

        val decorator1 = HabitRecordDateDecorator(
                viewState.uiHabit?.habit?.let { it.colorInt() } ?: Color.BLACK,
                month, map, HabitRecord::isSuccess)
        val decorator2 = HabitRecordDateDecorator(Color.LTGRAY,
                month, map, { it.isSuccess().not() })
        calendar.addDecorators(decorator1, decorator2)
    }

    private fun renderDate(habit: UIDateHabit?) {
        // While no date info is loaded, the title and description show "..." and the slot list is
        // empty.
        dateTitle.text = habit?.date?.formatSimpleDateWithYear() ?: "..."

        slotsAdapter.updateData(habit?.let { it.getSlots().toAdapterItems() } ?: listOf())
        dateDescription.text = habit?.let {
            // `getDaysFromStart` counts from zero, so the start date itself reads as day 1 and two
            // days later reads as day 3.
            val dayNumber = it.getDaysFromStart() + 1
            val endPolicy = it.habit.entity.schedule.endPolicy
            // Only a `ByEndDate` policy gives a known total, counted from the habit's start date
            // to its end date; every other policy shows an unknown total.
            when (endPolicy) {
            is HabitEndPolicy.ByEndDate ->
                getString(R.string.day_x_of_number_of_days, dayNumber,
                        it.habit.entity.dateStart.daysCountTo(endPolicy.endDate))
            else -> getString(R.string.day_x_of_unknown_number_of_days,
                dayNumber)
            }
        } ?: "..."


    }

    /**
     * The colour lambda runs when a slot is drawn and asserts that `uiHabit` is already loaded by
     * then.
     */
    private val slotsAdapter = MyAdapter<SlotState>(viewHolderFactory = { viewGroup, _ ->
        HabitRecordSlotViewHolder(
                viewGroup.inflateView(R.layout.item_habit_slot)) {
            viewState.uiHabit!!.habit.colorInt()
        }
    })

    companion object {
        // These bundle properties are read and written under the keys "id" and "month".
        private var Bundle.id by BundleDelegate.String("id")
        private var Bundle.month by BundleDelegate.String("month")

        fun viewIntent(context: Context, id: String, month: DateTimeMonth = DateTimeMonth()): Intent {
            val bundle = Bundle().apply {

                this.id = id
                // The month is stored as monthOfYear first and year second, the order
                // `getInjector` relies on when it reads index 0 and index 1.
                this.month = "${month.monthOfYear}|${month.year}"
            }

            return (HabitViewController::class.java).makeIntent(context, bundle)
        }
    }

    override val injectorHolderClass: Class<HabitInjectorHolder>
        get() = HabitInjectorHolder::class.java

    override fun inject(injector: HabitInjector) {
        injector.inject(this)
    }

    /**
     * A bundle without an id throws at `bundle.id!!`. A missing month, or one that
     * `splitToElements` cannot split, reaches `HabitModule` as null.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): HabitInjector {
        return DaggerHabitInjector.builder().userScopeInjector(userScopeInjector)
                .habitModule(HabitModule(
                        userScopeInjector,
                        bundle.id!!,
                        bundle.month?.let {
                            // stored as "month|year"
                            it.splitToElements()?.let {
                                // Starts from the current moment and replaces only the year and
                                // the month, so the day and the time of the result come from now.
                                DateTimeMonth(DateTime().withYear(it[1].toInt()).withMonthOfYear(it[0].toInt()))
                            }
                        }
                ))
                .build()
    }
}
