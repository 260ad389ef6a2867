/*
 * Connects the to-do section timeline list to its coordinator. setupViews attaches the adapter and
 * subscribes to its item actions, then routes each action by the item's subtype. On-due and
 * finished sections go to a helper that shows UI and emits the user's choice, while comments go to
 * a click or long-click path. Each emitted choice becomes at most one timeline event passed to
 * fireEvent. render pushes state items into the adapter and hands done or dismissed sections to
 * the views provider's callback. ItemViewTypeMapper and ViewHolderFactory share the integers 0 to
 * 4 as view types, so they must change together.
 */
package org.welvitra.diary.screen.todoSectionsTimeline

import android.view.ViewGroup
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.AddCommentEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.ChangeFinishedSectionStateToDismissedEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.ChangeFinishedSectionStateToDoneEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.DeferUntilTomorrowEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.Delete
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.DeleteCommentEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.DismissOnDueSectionEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.MarkOnDueSectionAsDoneEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.SetMoodEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.SetReminderEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.SetTodoSectionTimeOfDayConsumedEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionTimeline
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.TodoSectionsTimelineViewState
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.UndoConsumeTodoSectionEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.UpdateCommentEvent
import org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline.UpdateIntervalEvent
import org.welvitra.diary.feature.adapter.CommentTodoSectionTimelineViewHolder
import org.welvitra.diary.feature.commentsList.LongClickOnCommentHandler
import org.welvitra.diary.feature.onDueTodos.ActionOnFinishedTodoSectionHelper
import org.welvitra.diary.feature.onDueTodos.ActionOnOnDueTodoSectionHelper
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.exhaustive
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.toAdapterItems

class TodoSectionsTimelineViewController(coordinator: TodoSectionsTimelineCoordinator, viewState: TodoSectionsTimelineViewState)
    : BaseViewController<TodoSectionsTimelineViewState, TodoSectionsTimelineCoordinator, TodoSectionsTimelineEvent, TodoSectionsTimelineViewsProvider>(coordinator, viewState) {

    /**
     * The adapter asks ItemViewTypeMapper for an integer per item, then asks ViewHolderFactory for
     * a holder of that integer.
     */
    private val adapter = MyAdapter(ItemViewTypeMapper, ViewHolderFactory)

    /**
     * Fires the same event as the finished-section UncheckDoneOrDismissed action, for callers that
     * are outside the adapter's item-action flow.
     */
    fun undoConsumedTodoSection(todoSection: TodoSection) {
        fireEvent(UndoConsumeTodoSectionEvent(todoSection))
    }

    override fun bindView(viewsProvider: TodoSectionsTimelineViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        addToAutoDispose(adapter
                .onItemAction()
                .subscribe { action ->
            val item = action.item
            // Month and Divider items match no branch, so actions on them are ignored.
            if (item is TodoSectionTimeline.OnDueTodoSection) {
                val todoSection = item.uiTodoSection.todoSection
                // The helper gets the raw adapter action and the activity, and returns a stream of
                // chosen Actions; each emission is mapped to exactly one event.
                ActionOnOnDueTodoSectionHelper.handleAction(action, todoSection, views.activity)
                        .subscribe { action ->
                            val event = when(action) {
                                is ActionOnOnDueTodoSectionHelper.Action.ChangeState -> {
                                    // Only Done and Dismissed map to events; a ChangeState to
                                    // OnDue throws IllegalArgumentException inside this subscriber
                                    // instead of firing anything.
                                    when(action.state) {
                                        SectionState.OnDue -> throw IllegalArgumentException("changeState for onDue")
                                        SectionState.Done -> MarkOnDueSectionAsDoneEvent(todoSection.id)
                                        SectionState.Dismissed -> DismissOnDueSectionEvent(todoSection.id)
                                    }
                                }
                                ActionOnOnDueTodoSectionHelper.Action.DeferUntilTomorrow -> {
                                    DeferUntilTomorrowEvent(todoSection)
                                }
                                is ActionOnOnDueTodoSectionHelper.Action.UpdateInterval -> {
                                    UpdateIntervalEvent(todoSection, action.start, action.end)
                                }
                                is ActionOnOnDueTodoSectionHelper.Action.SetReminder -> {
                                    SetReminderEvent(action.reminderTime, todoSection)
                                }
                                ActionOnOnDueTodoSectionHelper.Action.Delete -> {
                                    Delete(todoSection)
                                }
                            }
                            fireEvent(event)
                        }
            } else if (item is TodoSectionTimeline.FinishedTodoSection) {
                val todoSection = item.todoSection
                ActionOnFinishedTodoSectionHelper.handleAction(action, todoSection, views.activity)
                        .subscribe { action ->
                            when (action) {
                                ActionOnFinishedTodoSectionHelper.Action.Click -> {
                                    todoSection.todo?.run { Navigator.openTodo(views.activity, this) }
                                }
                                ActionOnFinishedTodoSectionHelper.Action.MarkAsDone -> {
                                    fireEvent(ChangeFinishedSectionStateToDoneEvent(todoSection.id))
                                }
                                ActionOnFinishedTodoSectionHelper.Action.Dismiss -> {
                                    fireEvent(ChangeFinishedSectionStateToDismissedEvent(todoSection.id))
                                }
                                is ActionOnFinishedTodoSectionHelper.Action.Comment -> {
                                    fireEvent(AddCommentEvent(action.text, todoSection))
                                }
                                is ActionOnFinishedTodoSectionHelper.Action.SetMood -> {
                                    fireEvent(SetMoodEvent(action.moodAndFeels, todoSection))
                                }
                                ActionOnFinishedTodoSectionHelper.Action.Delete -> {
                                    fireEvent(Delete(todoSection))
                                }
                                ActionOnFinishedTodoSectionHelper.Action.UncheckDoneOrDismissed -> {
                                    fireEvent(UndoConsumeTodoSectionEvent(todoSection))
                                }
                                is ActionOnFinishedTodoSectionHelper.Action.SetTimeOfDay -> {
                                    fireEvent(SetTodoSectionTimeOfDayConsumedEvent(todoSection, action.time))
                                }
                            }.exhaustive
                        }
            } else if (item is TodoSectionTimeline.Comment) {
                // A plain click opens the comment's container if it has one, and a long click
                // opens the comment menu; other ItemAction kinds are ignored.
                if (action is ItemAction.Click) {
                    item.comment.container?.run { Navigator.openItem(views.activity, this) }
                } else if (action is ItemAction.LongClick) {
                    LongClickOnCommentHandler.longClick(item.comment, views.activity)
                            .subscribe { action ->
                                val event = when(action) {
                                    is LongClickOnCommentHandler.Action.Edit -> {
                                        UpdateCommentEvent(action.newText, item.comment)
                                    }
                                    is LongClickOnCommentHandler.Action.SetMood -> {
                                        SetMoodEvent(action.moodAndFeels, item.comment)
                                    }
                                    is LongClickOnCommentHandler.Action.Delete -> {
                                        DeleteCommentEvent(item.comment)
                                    }
                                }
                                fireEvent(event)
                            }
                }
            }
        })
    }

    /**
     * Adapter data is replaced, using state.diff, only when renderContent is set. The two
     * notifications are checked on every render whatever that flag is. If both are non-null, the
     * handler runs twice, first for the done section.
     */
    override fun render(state: TodoSectionsTimelineViewState) {
        if (state.renderContent) adapter.updateData(state.items.toAdapterItems(), state.diff)
        state.notifyTodoSectionDone?.run { views.actionOnTodoSectionHandler(this) }
        state.notifyTodoSectionDismissed?.run { views.actionOnTodoSectionHandler(this) }
    }

    /**
     * Errors are rethrown rather than shown, so they propagate to whoever reported them to the
     * controller.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    private object ItemViewTypeMapper: (AdapterItem.Item<TodoSectionTimeline>) -> Int {
        override fun invoke(it: AdapterItem.Item<TodoSectionTimeline>): Int {
            return when(it.itemData) {
                is TodoSectionTimeline.OnDueTodoSection -> 0
                is TodoSectionTimeline.FinishedTodoSection -> 1
                is TodoSectionTimeline.Month -> 2
                is TodoSectionTimeline.Comment -> 3
                TodoSectionTimeline.Divider -> 4
            }
        }
    }

    private object ViewHolderFactory: (ViewGroup, Int) -> ViewHolder.Normal<TodoSectionTimeline> {
        override fun invoke(viewGroup: ViewGroup, viewType: Int): ViewHolder.Normal<TodoSectionTimeline> {
            return when(viewType) {
                0 -> OnDueTodoSectionTimelineViewHolder(viewGroup.inflateView(R.layout.item_on_due_todo_section))
                1 -> FinishedTodoSectionTimelineViewHolder(viewGroup.inflateView(R.layout.item_todo_section_timeline))
                2 -> MonthTodoSectionTimelineViewHolder(viewGroup.inflateView(R.layout.item_date_timeline))
                3 -> CommentTodoSectionTimelineViewHolder(viewGroup.inflateView(R.layout.item_comment))
                else -> DividerTodoSectionTimelineViewHolder(viewGroup.inflateView(R.layout.item_todo_section_timeline_divider))
            } as ViewHolder.Normal<TodoSectionTimeline>
        }
    }


}
