package org.welvitra.diary.feature.todosOfTheDay

import android.view.ViewGroup
import io.reactivex.Observable
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoIntervalType as IntervalType
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection
import org.welvitra.diary.appcore.extensionFunction.isToday
import org.welvitra.diary.appcore.extensionFunction.startDateOfWeek
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.DeferUntilTomorrowEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.DeleteEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.DismissEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.MarkAsDoneEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.MarkAsFinishedEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewState
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.UpdateIntervalEvent
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.TodoSectionViewHolder
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.getTodo
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import timber.log.Timber

class TodosOfTheDayViewController(coordinator: TodosOfTheDayCoordinator, viewState: TodosOfTheDayViewState)
    : BaseViewController<TodosOfTheDayViewState, TodosOfTheDayCoordinator, TodosOfTheDayEvent, TodosOfTheDayViewsProvider>(coordinator, viewState) {


    override fun bindView(viewsProvider: TodosOfTheDayViewsProvider) {
        super.bindView(viewsProvider)
    }

    /**
     * Returns no view-event streams; events here are fired from the adapter item-action
     * subscription in setupViews instead.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out TodosOfTheDayEvent>> {
        return arrayListOf(

        )
    }

    override fun render(state: TodosOfTheDayViewState) {
        // Adapter data is replaced only when the state asks for content rendering, and the diff
        // result is read from the viewState property rather than from the state parameter.
        if (state.renderContent) {
            Timber.e("render isToday ${state.date.isToday()}")
            state.date.isToday()
            adapter.updateData(state.occurrences.toAdapterItems(), viewState.diffResult)
        }
        // Navigation to the entry editor is checked on every render, whether or not renderContent
        // is set.
        val startNewEntryWithId = state.startNewEntryWithId
        if (startNewEntryWithId != null) {
            Navigator.editEntry(views.activity, startNewEntryWithId)
        }
    }

    override fun handleError(error: Throwable) {
        Timber.e(error)
    }

    private object ViewTypeResolver {
        /**
         * Every item maps to view type 0, so the adapter works with a single holder layout.
         */
        fun viewType(item: AdapterItem.Item<UITodoSection>): Int {
            return 0
        }
    }

    private object ViewHolderFactory {
        fun createViewHolder(inflater: ViewGroup, viewType: Int): TodoSectionViewHolder {
            return TodoSectionViewHolder(inflater.inflateView(R.layout.item_on_due_todo_section))
        }
    }

    /**
     * Created with the controller, independent of the views; setupViews attaches it to the
     * RecyclerView.
     */
    val adapter = MyAdapter<UITodoSection>(ViewTypeResolver::viewType, ViewHolderFactory::createViewHolder)

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // The item-action subscription is handed to addToAutoDispose rather than kept in a field.
        addToAutoDispose(
                adapter.onItemAction().subscribe { action ->
                    val id = action.item.todoSection.id
                    val todoSection = action.item.todoSection
                    when(action) {
                        is ItemAction.Click -> {
                            val todo = getTodo(todoSection.todo)?.takeIf { !it.isToWrite() }
                            todo?.run { Navigator.openTodo(views.activity, this.id) }
                        }
                        is ItemAction.LongClick -> {
                            // Long-press menu contents depend on whether the current view state's
                            // date is today.
                            showItemActions(action.item.todoSection, viewState.isToday())

                        }
                        is ItemAction.TodoSectionDone -> {
                            fireEvent(MarkAsDoneEvent(id))
                        }
                        is ItemAction.TodoSectionDismiss -> {
                            fireEvent(DismissEvent(id))
                        }
                        is ItemAction.TodoSectionDeferUntilTomorrow -> {
                            fireEvent(DeferUntilTomorrowEvent(action.item.todoSection))
                        }
                        is ItemAction.TodoSectionUpdateSchedule -> {
                            // This path always passes false as isToday to the schedule dialog,
                            // whatever the state's date.
                            showUpdateScheduleDialog(action.item.todoSection, false)
                        }
                        is ItemAction.TodoSectionViewTodo -> {
                            Navigator.openTodo(views.activity, todoSection.todo!!)
                        }
                        is ItemAction.EditTodo -> {
                            val todo = todoSection.todo!!
                            Navigator.editTodo(views.activity, todo, getTodo(todoSection.todo)?.isToWrite() ?: false)
                        }
                    }
                }
        )
    }

    private fun showItemActions(todoSection: TodoSection, isToday: Boolean) {
        val repositories = getRepositories()
        val todo = repositories.getTodo(todoSection.todo!!)!!
        val title = todo.title


        val actions =
                if (isToday) {
                    listOfNotNull(
                            DialogAction(R.string.view_todo, {
                                Navigator.openTodo(views.activity, todoSection.todo!!)
                            }),
                            DialogAction(R.string.edit, {
                                val todoEntity = todoSection.todo!!
                                Navigator.editTodo(views.activity, todoEntity, getTodo(todoSection.todo)?.isToWrite() ?: false)
                            }),
                            DialogAction(R.string.dismiss, {
                                fireEvent(DismissEvent(todoSection.id))
                            }),
                            DialogAction(R.string.update_schedule, {
                                showUpdateScheduleDialog(todoSection, isToday)
                            }),
                            if (!todo.isOneTimeTodo()) {
                                DialogAction(R.string.stop_repeating, {
                                    todoSection.todo?.let { fireEvent(MarkAsFinishedEvent(it)) }
                                })
                            } else null,
                            DialogAction.delete({
                                if (getTodo(todoSection.todo).let { it != null && it.isOneTimeTodo() }) {
                                    Dialog.confirmDeleteOneTimeTodoRecord(views.activity, {
                                        fireEvent(DeleteEvent(todoSection))
                                    })
                                } else {
                                    Dialog.confirmDelete(views.activity, {
                                        fireEvent(DeleteEvent(todoSection))
                                    })
                                }

                            })
                    ).toMutableList().also {
                        // to-write sections drop the first ("view todo") action
                        if (todoSection.type is ToWrite) {
                            it.removeAt(0)
                        }
                    }
                } else {
                    // Other days offer only view and update schedule, with no to-write filtering.
                    listOf(
                            DialogAction(R.string.view_todo, {

                                Navigator.openTodo(views.activity, todoSection.todo!!)
                            }),
                            DialogAction(R.string.update_schedule, {
                                showUpdateScheduleDialog(todoSection, isToday)
                            })
                    )
                }


        Dialog.actionOnItemDialog(views.activity, title, actions)
    }

    private fun showUpdateScheduleDialog(todoSection: TodoSection, isToday: Boolean) {
        // The first callback defers the section to tomorrow; the second receives a start date and
        // interval and builds an aligned range.
        Dialog.updateSchedule(views.activity, isToday, {
            fireEvent(DeferUntilTomorrowEvent(todoSection))
        }, { date, taskInterval ->
            val event = when(taskInterval.intervalType) {
                is IntervalType.Days -> UpdateIntervalEvent(todoSection, date, date.plusDays(taskInterval.length))
                is IntervalType.Weeks -> UpdateIntervalEvent(todoSection,
                        date.startDateOfWeek(),
                        date.startDateOfWeek().plusWeeks(taskInterval.length))
                is IntervalType.Months -> UpdateIntervalEvent(todoSection,
                        date.startOfMonth(),
                        date.startOfMonth().plusMonths(taskInterval.length))
                else -> throw IllegalArgumentException("Unsupported interval type: ${taskInterval.intervalType}")
            }
            // Ranges are aligned by interval type. Days start at the picked date, weeks at the
            // week's start date and months at the month's start, each extended by length units.
            // Other interval types throw. Example: a Days interval of length 3 picked for today
            // ends three days ahead and is fired, while a range ending today or earlier only shows
            // a toast.
            if (event.end <= DateTimeDate.today()) {
                toast(views.activity, "please pick a different range")
            } else {
                fireEvent(event)
            }

        })
    }
}
