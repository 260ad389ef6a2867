package org.welvitra.diary.feature.todosOfRange

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import io.reactivex.Observable
import kotlinx.android.synthetic.main.todos_of_range.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection
import org.welvitra.diary.appcore.extensionFunction.toDateTimeDate
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.DeferUntilTomorrowEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.DeleteEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.DismissEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.MarkAsDoneEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.SetReminderEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeEvent
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.TodosOfRangeViewState
import org.welvitra.diary.appcore.presentation.feature.todosOfRange.UpdateIntervalEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.adapter.todoSection.todoSectionEntity.TodoSectionViewHolder
import org.welvitra.diary.feature.onDueTodos.ActionOnOnDueTodoSectionHelper
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.toAdapterItems

class TodosOfRangeViewController: BaseDialogFragment<TodosOfRangeCoordinator, TodosOfRangeViewState, TodosOfRangeEvent, TodosOfRangeInjector, TodosOfRangeInjectorHolder>() {
    override val layoutRes: Int
        get() = R.layout.todos_of_range

    override val fullScreen: Boolean
        get() = false

    override val injectorHolderClass: Class<TodosOfRangeInjectorHolder>
        get() = TodosOfRangeInjectorHolder::class.java

    private val adapter = MyAdapter<UITodoSection>(viewHolderFactory = { viewGroup, _ ->
        TodoSectionViewHolder(viewGroup.inflateView(R.layout.item_on_due_todo_section))
    })

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // The layout manager must be set before items arrive, otherwise the RecyclerView lays out
        // nothing.
        recyclerView.layoutManager = LinearLayoutManager(activityHost)
        recyclerView.adapter = adapter

        // The outer subscription and each inner one are registered for auto-dispose.
        addToAutoDispose(
                adapter
                        .onItemAction()
                        .subscribe { action ->
                            addToAutoDispose(ActionOnOnDueTodoSectionHelper.handleAction(action, action.item.todoSection, activityHost).subscribe {
                                // The section is taken from the tapped item, not from the helper's
                                // result, so every event targets the row the action started on.
                                val todoSection = action.item.todoSection
                                fireEvent(
                                        when (it){
                                            is ActionOnOnDueTodoSectionHelper.Action.ChangeState -> {
                                                // Only Done and Dismissed are valid targets; a
                                                // request to go back to OnDue throws
                                                // IllegalArgumentException inside this subscriber.
                                                when (it.state) {
                                                    SectionState.OnDue -> throw java.lang.IllegalArgumentException("changeState for onDue")
                                                    SectionState.Done -> MarkAsDoneEvent(todoSection.id)
                                                    SectionState.Dismissed -> DismissEvent(todoSection.id)
                                                }
                                            }
                                            // For example, choosing Delete on a row fires
                                            // DeleteEvent with that row's whole section, while
                                            // marking it done or dismissing it carries only its
                                            // id.
                                            ActionOnOnDueTodoSectionHelper.Action.DeferUntilTomorrow -> DeferUntilTomorrowEvent(todoSection)
                                            is ActionOnOnDueTodoSectionHelper.Action.UpdateInterval -> UpdateIntervalEvent(todoSection, it.start, it.end)
                                            is ActionOnOnDueTodoSectionHelper.Action.SetReminder -> SetReminderEvent(it.reminderTime, todoSection)
                                            ActionOnOnDueTodoSectionHelper.Action.Delete -> DeleteEvent(todoSection)
                                        }
                                )
                            })
                        }
        )
    }

    /**
     * No widget streams are returned, so every event reaches the coordinator through fireEvent in
     * setupViews.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out TodosOfRangeEvent>> {
        return arrayListOf(

        )
    }

    override fun render(state: TodosOfRangeViewState) {
        // When renderContent is false, the adapter keeps what it already shows; otherwise the
        // sections are converted to adapter items and applied with the state's diffResult.
        if (state.renderContent) adapter.updateData(state.todoSections.toAdapterItems(), state.diffResult)
    }

    override fun handleError(error: Throwable) {
        throw error
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): TodosOfRangeInjector {
        // The keys must match those written by start(); a missing long reads as 0, a missing
        // boolean as false, and a missing container leaves it null.
        return DaggerTodosOfRangeInjector.builder().userScopeInjector(userScopeInjector)
                .todosOfRangeModule(TodosOfRangeModule(
                        injector = userScopeInjector,
                        start = bundle.getLong("start").toDateTimeDate(),
                        endExclusive = bundle.getLong("endExclusive").toDateTimeDate(),
                        container = bundle.getParcelable<ItemParcelable>("container")?.toItem(),
                        excludeForToday = bundle.getBoolean("excludeForToday")
                ))
                .build()
    }

    override fun inject(injector: TodosOfRangeInjector) {
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun start(activity: FragmentActivity, start: DateTimeDate, endExclusive: DateTimeDate, container: Item<Entity>? = null, excludeForToday: Boolean = true){
            TodosOfRangeViewController().apply {
                arguments = bundleOf(
                        "container" to container?.toParcelable(),
                        "excludeForToday" to excludeForToday,
                        "start" to start.millis,
                        "endExclusive" to endExclusive.millis
                )
            }.show(activity.supportFragmentManager, "TodosOfRange")
        }
    }
}
