package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.architecture.ErrorResult
import org.welvitra.diary.core.component.architecture.SuccessResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.support.toUI
import org.welvitra.diary.core.extensionFunction.toSuccessOrError
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow
import component.architecture.UseCaseResult

class TodoSectionsTimelineUseCase {

    data class Query(val forTodo: String?,
                     val repositories: Repositories,
                     val withDecorators: Boolean,
                     val oldResult: List<TodoSectionTimeline>): UseCase() {

        data class Success(val result: List<TodoSectionTimeline>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

        fun executeObservable(): Observable<UseCaseResult> {
            val onDueSingle = singleFromCoroutine { repositories.todoSections.query(forTodo?.let { QueryBuilder.onDueSectionOfTodo(it) }
                    ?: QueryBuilder.onDueTodoSections()) }.map { todoSections ->
                todoSections.mapIndexed { index, todoSection ->
                    mutableListOf<TodoSectionTimeline>().apply {
                        if (withDecorators && isFirstOfAMonthDoNotCountPreviousMonth(index, todoSection, todoSections)) {
                            // On-due headers are marked true, while finished headers are marked
                            // false.
                            add(monthOfIntervalStartOrCurrentMonth(todoSection))
                        }
                        toOnDueTimelineItem(todoSection)?.let { add(it) }
                    }
                }.flatten()
            }
            val finishedSingle = singleFromCoroutine { repositories.todoSections.query(forTodo?.let { QueryBuilder.finishedTodoSectionsOfTodo(it) }
                    ?: QueryBuilder.finishedTodoSections()) }.map { todoSections ->
                todoSections.mapIndexed { index, todoSection ->
                    mutableListOf<TodoSectionTimeline>().apply {
                        if (withDecorators && isFirstOfAMonthDoNotCountPreviousMonth(index, todoSection, todoSections)) {
                            // The finished header takes its month from dateConsumed, while the
                            // check above compares intervalStart months.
                            add(TodoSectionTimeline.Month(false, DateTimeMonth(todoSection.dateConsumed!!)))
                        }
                        addAll(todoSection.toFinishedTimelineItems())
                    }
                }.flatten()
            }
            /**
             * zip emits only after both queries have finished, keeping on-due items before
             * finished ones.
             */
            return zip(onDueSingle, finishedSingle) { onDues, finisheds ->
                when {
                    // Without decorators the lists are joined with no Divider.
                    !withDecorators -> onDues + finisheds
                    // With decorators but no finished items, no trailing Divider is added.
                    finisheds.isEmpty() -> onDues
                    else -> onDues + listOf(TodoSectionTimeline.Divider) + finisheds
                }
            }
                    .toSuccessOrError({ Success(it) }, { Error(it) })
        }

        /**
         * Index 0 always gets a header. A later section gets one only if its intervalStart is
         * after the current month and falls in a different month than the previous section's. So
         * sections starting in the current month or earlier all stay under the first header.
         */
        private fun isFirstOfAMonthDoNotCountPreviousMonth(index: Int, todoSection: TodoSection, all: List<TodoSection>): Boolean =
                index == 0 || (!todoSection.intervalStart.isCurrentMonthOrBefore
                        && DateTimeMonth(todoSection.intervalStart) != DateTimeMonth(all[index - 1].intervalStart))

        private fun monthOfIntervalStartOrCurrentMonth(todoSection: TodoSection): TodoSectionTimeline.Month =
                with(todoSection.intervalStart) {
                    // An interval starting before the current month is labelled with the current
                    // month; for example, a section from two months ago in the first slot shows
                    // the current month as its header.
                    TodoSectionTimeline.Month(true,
                            DateTimeMonth(if (isBeforeCurrentMonth) DateTimeDate() else this))
                }

        /**
         * Does a blocking comment query for the section and wraps each comment together with its
         * section.
         */
        private fun getComments(todoSection: TodoSection): List<TodoSectionTimeline> =
                repositories.comments.queryBlocking(QueryBuilder.commentsOfCommentable(todoSection)).map {
                    TodoSectionTimeline.Comment(it, todoSection)
                }

        // Only sections whose todo still exists get an item
        private fun toOnDueTimelineItem(todoSection: TodoSection): TodoSectionTimeline? {
            todoSection.todo?.let { todo ->
                repositories.todos.getBlocking(todo)?.let {
                    return TodoSectionTimeline.OnDueTodoSection(todoSection.toUI(repositories = repositories))
                }
            }
            return null
        }

        private fun TodoSection.toFinishedTimelineItems(): List<TodoSectionTimeline> {
            // Each finished section yields exactly one item.
            return listOf(TodoSectionTimeline.FinishedTodoSection(this.toUI(repositories = repositories)))
        }
    }
}
