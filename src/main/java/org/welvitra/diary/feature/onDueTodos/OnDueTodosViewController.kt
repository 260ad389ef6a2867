package org.welvitra.diary.feature.onDueTodos

import android.support.v4.app.FragmentActivity
import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.TodoSectionDismissed
import org.welvitra.diary.android.TodoSectionDone
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.startDateOfWeek
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.DeferUntilTomorrowEvent
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.DeleteEvent
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.DismissEvent
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.MarkAsDoneEvent
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosEvent
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.SetReminderEvent
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.UpdateIntervalEvent
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.TodoSectionViewHolder
import org.welvitra.diary.feature.todosOfRange.TodosOfRangeViewController
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible

class OnDueTodosViewController(coordinator: OnDueTodosCoordinator, viewState: OnDueTodosViewState) : BaseViewController<OnDueTodosViewState, OnDueTodosCoordinator, OnDueTodosEvent,
        OnDueTodosViewsProvider>(coordinator, viewState) {

    /**
     * Every item maps to view type 0, so the due list has a single kind of row.
     */
    private object ViewTypeProvider : (AdapterItem.Item<UITodoSection>) -> Int {
        override fun invoke(it: AdapterItem.Item<UITodoSection>): Int {
                    return 0
        }
    }

    /**
     * Inflates a section row and logs, through loge, how long the inflation took, measured with
     * currentTime before and after.
     */
    private object TodoSectionViewHolderFactory: (ViewGroup, Int) -> TodoSectionViewHolder {
        override fun invoke(viewGroup: ViewGroup, viewType: Int): TodoSectionViewHolder {
            val t1 = currentTime()
            val view = viewGroup.inflateView(R.layout.item_on_due_todo_section)
            loge { "OnDueTodosViewController inflate time = ${currentTime() - t1}: " }
            return TodoSectionViewHolder(view)
        }
    }

    private object SimpleTodoSectionViewHolderFactory: (ViewGroup, Int) -> TodoSectionViewHolder {
        override fun invoke(viewGroup: ViewGroup, viewType: Int): TodoSectionViewHolder {
            val view = viewGroup.inflateView(R.layout.item_on_due_todo_section)
            return TodoSectionViewHolder(view)
        }
    }

    /**
     * Adapter for today's sections; outside code reaches it read-only through adapter.
     */
    private val dueAdapter = MyAdapter(ViewTypeProvider, TodoSectionViewHolderFactory)

    val adapter: MyAdapter<UITodoSection> get() {
        return dueAdapter
    }

    /**
     * Built with only a view holder factory, so its view types come from MyAdapter's default.
     */
    val tomorrowAdapter: MyAdapter<UITodoSection> = MyAdapter(viewHolderFactory = SimpleTodoSectionViewHolderFactory)

    override fun bindView(viewsProvider: OnDueTodosViewsProvider) {
        super.bindView(viewsProvider)
    }

    /**
     * Attaches both adapters, wires the four range buttons and subscribes to item actions.
     */
    override fun setupViews() {
        views.recyclerView.adapter = dueAdapter
        views.tomorrowRecyclerView.adapter = tomorrowAdapter

        // The range runs from the start of this week to the start of next week, each computed from
        // a fresh DateTimeDate.
        views.thisWeek.onClick() {
            val start = DateTimeDate().startDateOfWeek()
            val end = DateTimeDate().startDateOfWeek().plusWeeks(1)
            startTodosOfRange(start, end)
        }
        // Starts one week after this week's start and ends one week after that.
        views.nextWeek.onClick() {
            val start = DateTimeDate().startDateOfWeek().plusWeeks(1)
            val end = start.plusWeeks(1)
            startTodosOfRange(start, end)
        }
        // Runs from the start of the current month to the same point one month later.
        views.thisMonth.onClick() {
            val start = DateTimeDate().startOfMonth()
            val end = start.plusMonths(1)
            startTodosOfRange(start, end)
        }
        views.nextMonth.onClick() {
            val start = DateTimeDate().startOfMonth().plusMonths(1)
            val end = start.plusMonths(1)
            startTodosOfRange(start, end)
        }

        // Registered for auto-dispose so the action subscription ends together with the
        // controller.
        addToAutoDispose(
                // Items of both lists share one action handler; each chosen action becomes an event
                dueAdapter.onItemAction().mergeWith(tomorrowAdapter.onItemAction()).subscribe {
                    // Captured here because inside the inner subscribe, it refers to the chosen
                    // action, not the adapter item.
                    val todoSection = it.item.todoSection
                    ActionOnOnDueTodoSectionHelper.handleAction(it, it.item.todoSection, views.activity as FragmentActivity).subscribe {
                        // Each action kind becomes exactly one event, carrying the section or its
                        // id.
                        val event = when (it) {
                            ActionOnOnDueTodoSectionHelper.Action.DeferUntilTomorrow -> DeferUntilTomorrowEvent(todoSection)
                            is ActionOnOnDueTodoSectionHelper.Action.UpdateInterval -> UpdateIntervalEvent(todoSection, it.start, it.end)
                            is ActionOnOnDueTodoSectionHelper.Action.ChangeState -> when (it.state) {
                                // OnDue is rejected as a target state; the exception is thrown
                                // inside the subscriber.
                                SectionState.OnDue -> throw IllegalArgumentException("changeState for onDue")
                                SectionState.Done -> MarkAsDoneEvent(todoSection.id)
                                SectionState.Dismissed -> DismissEvent(todoSection.id)
                            }
                            ActionOnOnDueTodoSectionHelper.Action.Delete -> DeleteEvent(todoSection)
                            is ActionOnOnDueTodoSectionHelper.Action.SetReminder -> SetReminderEvent(it.reminderTime, todoSection)
                        }
                        fireEvent(event)
                    }
                }
        )
    }

    /**
     * Opens the range screen for the given start and end dates in the current activity.
     */
    private fun startTodosOfRange(start: DateTimeDate, end: DateTimeDate) {
        TodosOfRangeViewController.start(views.activity as FragmentActivity, start, end)
    }

    /**
     * The lists and counters change only when renderContent is set; the done and dismissed notices
     * are checked on every render.
     */
    override fun render(state: OnDueTodosViewState) {
        if (state.renderContent) {
            // Today's list gets the diff carried in the state, while the tomorrow list below is
            // updated with a null diff.
            dueAdapter.updateData(state.todoSections.today.map { UITodoSection(it.entity, it.todo, it.todoPhotosCount) }.toAdapterItems(), state.todayDiff)
            // The tomorrow title and list are shown or hidden together, depending on whether
            // tomorrow has any sections.
            views.tomorrowTitle.visible(state.todoSections.tomorrow.isNotEmpty())
            views.tomorrowRecyclerView.visible(state.todoSections.tomorrow.isNotEmpty())
            tomorrowAdapter.updateData(state.todoSections.tomorrow.map { UITodoSection(it.entity, it.todo, it.todoPhotosCount) }.toAdapterItems(), null)
            views.apply {
                val todoSections = state.todoSections
                thisWeek.apply {
                    // Each counter is hidden when its bucket is empty; its text is a formatted
                    // string with the bucket size, so a bucket of 3 yields the string filled with
                    // 3.
                    this.visible(todoSections.thisWeek.isNotEmpty())
                    text = Android.getString(R.string.todos_this_week_count, todoSections.thisWeek.size)
                }
                nextWeek.apply {
                    this.visible(todoSections.nextWeek.isNotEmpty())
                    text = Android.getString(R.string.todos_next_week_count, todoSections.nextWeek.size)
                }
                thisMonth.apply {
                    this.visible(todoSections.thisMonth.isNotEmpty())
                    text = Android.getString(R.string.todos_this_month_count, todoSections.thisMonth.size)
                }
                nextMonth.apply {
                    this.visible(todoSections.nextMonth.isNotEmpty())
                    text = Android.getString(R.string.todos_next_month_count, todoSections.nextMonth.size)
                }
            }
        }
        // Notices in the state are passed on as app-wide bus events for other screens to react to.
        state.notifyTodoSectionDone?.let {
            AppEventBus.fire(TodoSectionDone(it))
        }
        state.notifyTodoSectionDismissed?.let {
            AppEventBus.fire(TodoSectionDismissed(it))
        }

    }

    /**
     * Errors are rethrown instead of being shown in the view.
     */
    override fun handleError(error: Throwable) {
        throw error
    }
}
