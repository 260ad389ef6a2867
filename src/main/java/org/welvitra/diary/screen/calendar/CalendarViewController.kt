package org.welvitra.diary.screen.calendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.calendar_view.*

import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.appcore.extensionFunction.isBeforeToday
import org.welvitra.diary.appcore.extensionFunction.thisWeekInterval
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarEvent
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState
import org.welvitra.diary.appcore.presentation.screen.calendar.DateChangeEvent
import org.welvitra.diary.appcore.presentation.screen.calendar.MonthChangeEvent
import org.welvitra.diary.dagger2.activity.TimelineModule
import org.welvitra.diary.dagger2.activity.TodosOfTheDayModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.timeline.TimelineViewController
import org.welvitra.diary.feature.timeline.TimelineViewsProvider
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.feature.todosOfTheDay.TodosOfTheDayViewsProvider
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.todo.edit.NewToWriteViewController
import org.welvitra.diary.screen.todo.edit.NewToWriteViewsProvider
import org.welvitra.diary.ui.widget.FabAction
import org.welvitra.diary.ui.widget.FabHelper
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.dpToPixel
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.runDelay
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible
import org.joda.time.DateTime

class CalendarViewController : BaseActivity<CalendarViewState, CalendarCoordinator, CalendarEvent, CalendarInjector, CalendarInjectorHolder>() {

    override val layoutRes: Int = R.layout.calendar_view
    override val injectorHolderClass = CalendarInjectorHolder::class.java

    /**
     * Its list gets topView as a header in setupViews, so the calendar scrolls together with the
     * entries.
     */
    @field:Inject lateinit var timelineViewController: TimelineViewController
    @field:Inject lateinit var todoOfTheDayViewController: TodosOfTheDayViewController

    /**
     * Set in bindView and used in setupViews, so bindView must run first.
     */
    lateinit var topView: ViewGroup
    lateinit var calendar: MaterialCalendarView
    private lateinit var todoSections: RecyclerView


    companion object {
        /**
         * Long stored under the "date" key: getIntent writes it and getInjector reads it back.
         */
        private var Bundle.date by BundleDelegate.Long("date")

        /**
         * Only the date's millis travel in the Intent; getInjector treats a missing or
         * non-positive value as today.
         */
        fun getIntent(context: Context, date: DateTimeDate): Intent {
            val bundle = Bundle()
            bundle.date = date.millis
            return (CalendarViewController::class.java).makeIntent(context, bundle)
        }
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {
        topView = inflateView(viewsProvider.parentView, R.layout.calendar_tab_top_view) as ViewGroup
        calendar = topView.find(R.id.calendar_tab_top_view__calendar)
        // The first day of the week comes from the user preference and is applied through the
        // calendar's state editor, which takes effect on commit.
        calendar.state().edit()
                .setFirstDayOfWeek(if (DI.preference.weekStartSunday) Calendar.SUNDAY else Calendar.MONDAY)
                .commit()
        // selectedDate highlights the day and currentDate moves the view to its month, so both are
        // set to open on the same day.
        calendar.selectedDate = CalendarDay.from(viewState.date.dateMidNight.toDate())
        calendar.currentDate = CalendarDay.from(viewState.date.dateMidNight.toDate())
        todoSections = topView.find(R.id.todoSections)
        //setup menu
        menu.onClick {
            showPopupMenu(menu, R.menu.menu_calendar) { menuItemId ->
                when (menuItemId) {
                    // monthInfo can still be null before the first load, and then the item does
                    // nothing; otherwise the month is rebuilt from its start millis and its
                    // formatted name becomes the title.
                    R.id.viewMonth -> viewState.monthInfo?.month?.let { DateTimeMonth(DateTimeDate(it.startWithTzMillis)) }?.let {
                        Navigator.openEntriesGroup(this, QueryBuilder.timelineForMonth(it), it.format())
                    }
                    // Unlike viewMonth, a null monthInfo falls back to DateTimeMonth() built with
                    // no argument, and its first day is passed on.
                    R.id.viewStatistics -> Navigator.statistics(this, (viewState.monthInfo?.month?.let { DateTimeMonth(DateTimeDate(it.startWithTzMillis)) }
                            ?: DateTimeMonth()).firstDay)
                    R.id.viewWeek -> {
                        // The week bounds depend on the weekStartSunday preference, and both ends
                        // appear in the title through the time_interval string.
                        val (firstDay, lastDay) = viewState.date.thisWeekInterval(PreferenceImpl.weekStartSunday)
                        val queryBuilder = QueryBuilder.dateCreatedInterval(firstDay, lastDay)
                        val title = getString(R.string.time_interval, firstDay.formatSimple(), lastDay.formatSimple())
                        Navigator.openEntriesGroup(this, queryBuilder, title)
                    }
                    R.id.jump -> showDatePicker()
                }
            }
        }
        // The child controllers are bound only after the base class has bound this screen's own
        // views.
        super.bindView(viewsProvider)
        todoOfTheDayViewController.bindView(TodosOfTheDayViewsProvider(viewsProvider.parentView, this, todoSections))
        timelineViewController.bindView(TimelineViewsProvider(viewsProvider.parentView, viewsProvider.activity, contextualToolbar, recyclerView, supportFragmentManager))
    }

    override fun setupViews() {
        setupFab()
        dragDismissFrame.setupForDragDismiss(this)
        timelineViewController.addHeader(topView)
        // The library's java Calendar is turned into a Joda DateTime and wrapped as a DateTimeDate
        // before the event is fired.
        calendar.setOnDateChangedListener { _, date, _ ->
            fireEvent(DateChangeEvent(DateTimeDate(DateTime(date.calendar))))
        }
        todoSections.layoutManager = LinearLayoutManagerWrapper(this)

        recyclerView.layoutManager = LinearLayoutManagerWrapper(this)
        // After the event, the old decorators are cleared so the previous month's marks do not
        // linger; render adds new ones once updated month info arrives.
        calendar.setOnMonthChangedListener { _, date ->
            fireEvent(MonthChangeEvent(DateTimeDate(DateTime(date.calendar))))
            calendar.removeDecorators()
        }
        back.onClick {
            finishAfterTransition()
        }
    }

    /**
     * Millis of the calendar's selected day; every FAB action reads this at click time rather than
     * the view state date.
     */
    private fun getSelectedDateMillis(): Long {
        return calendar.selectedDate.calendar.timeInMillis
    }

    /**
     * Reacts to three flags. renderContent adds decorators only if monthInfo is present, while
     * updateMonthInfo clears them first and requires monthInfo to be non-null (!! throws
     * otherwise).
     */
    override fun render(state: CalendarViewState) {
        if (state.renderContent) {
            state.monthInfo?.let { monthInfo ->
                //decorators
                calendar.addDecorators(
                        HasEntryDecorator(dpToPixel(16), monthInfo),
                        HasSectionDecorator(dpToPixel(4), monthInfo))
            }
        }
        if (state.updateMonthInfo) {
            calendar.removeDecorators()
            state.monthInfo!!.let {
                calendar.addDecorators(
                        HasEntryDecorator(dpToPixel(16), it),
                        HasSectionDecorator(dpToPixel(4), it))
            }
        }
        if (state.todosUpdated) {
            space?.visible(!state.todosEmpty)
        }
    }

    /**
     * The spinner dialog counts months from zero and Joda from one, so the callback adds 1 and the
     * defaults subtract 1: picking March gives monthOfYear 2 and DateTime month 3. The range runs
     * from 1 Jan 2000 to 31 Dec of the later of the current year and the view state's year. After
     * it moves the calendar, it fires both events so the coordinator learns the new day and month.
     */
    private fun showDatePicker() {
        SpinnerDatePickerDialogBuilder()
                .context(this)
                .callback { _, year, monthOfYear, dayOfMonth ->
                    val dateTime = DateTime(year, monthOfYear+1, dayOfMonth, 0, 0)
                    calendar.selectedDate = CalendarDay.from(dateTime.toDate())
                    calendar.currentDate = CalendarDay.from(dateTime.toDate())
                    fireEvent(DateChangeEvent(dateTime.toDateTimeDate()))
                    fireEvent(MonthChangeEvent(dateTime.toDateTimeDate()))
                }
                .showTitle(true)
                .showDaySpinner(true)
                .defaultDate(viewState.date.year, viewState.date.monthOfYear - 1, viewState.date.dayOfMonth)
                .maxDate(maxOf(DateTime().year, viewState.date.year), 11, 31)
                .minDate(2000, 0, 1).build().show()
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): CalendarInjector {
        val date = bundle.date?.takeIf { it > 0 }?.toDateTimeDate() ?: DateTimeDate()
        return DaggerCalendarInjector
                .builder()
                .userScopeInjector(userScopeInjector)
                .calendarModule(CalendarModule(date))
                .timelineModule(TimelineModule(
                        userScopeInjector,
                        QueryBuilder.createdInDate(date),
                        true,
                        false,
                        false,
                        false
                ))
                .todosOfTheDayModule(TodosOfTheDayModule(date.dateMidNight))
                .build()
    }

    override fun inject(injector: CalendarInjector) {
        injector.inject(this)
    }

    /**
     * Every error is rethrown instead of being handled on this screen.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    private fun setupFab() {
        // The FAB menu is built 300 ms after setupViews calls this, not right away.
        runDelay(300) {
            FabHelper(this, fabMenu, fabOverlay, *arrayOf(
                    FabAction.ToWrite {
                        // Only today or a later day is accepted; for a past day a toast is shown
                        // instead.
                        if (!DateTime(getSelectedDateMillis()).isBeforeToday()) {
                            val controller = NewToWriteViewController.newInstant(dateStart = getSelectedDateMillis())
                            // The controller is registered with addToAutoThrowWhenDestroyed before
                            // it binds its own views.
                            addToAutoThrowWhenDestroyed(controller)
                            controller.bindView(NewToWriteViewsProvider(this))
                        } else toast(this, R.string.can_not_ad_to_write_to_date_in_the_past)

                    },
                    FabAction.Todo {
                        Navigator.newTodo(this, dateStart = getSelectedDateMillis())
                    },
                    FabAction.Entry {
                        // Keeps the selected day but takes hour and minute from now: selecting 5
                        // June at 14:37 gives 5 June 14:37. Seconds and milliseconds come from the
                        // selected value.
                        val startDate = DateTime(getSelectedDateMillis()).withHourOfDay(DateTime().hourOfDay).withMinuteOfHour(DateTime().minuteOfHour).millis
                        Navigator.newEntry(this, NewItemInfo(dateCreated = startDate))
                    }
            ))
        }
    }

    override fun unbindView() {
        // Headers are removed before the timeline is unbound, which detaches topView. The children
        // are then unbound before the base class.
        timelineViewController.removeAllHeaders()
        timelineViewController.unbindView()
        todoOfTheDayViewController.unbindView()
        super.unbindView()
    }
}
