package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.welvitra.diary.appcore.architecture.ErrorResult
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.architecture.SuccessResult
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.operation.GetPhotosCount
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DateTimeMonth
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.todo.UITodoSection
import org.welvitra.diary.appcore.extensionFunction.toSuccessOrError

class TodoSectionsTimelineUseCase {
    data class Query(
            val forTodo: String?,
            val repositories: Repositories,
            val withDecorators: Boolean,
            val oldResult: List<TodoSectionTimeline>,
            val photoStorage: PhotoStorage,
            val swatchExtractor: SwatchExtractor
    ): UseCase() {
        override fun execute(): Observable<Result> {
            val onDueItemsObservable: Single<List<TodoSectionTimeline>> = repositories.todoSections.query(forTodo?.let {
                QueryBuilder.onDueSectionOfTodo(it)
            } ?: QueryBuilder.onDueTodoSections()).map {
                val result: MutableList<TodoSectionTimeline> = mutableListOf()
                it.withIndex().forEach { (i, section) ->
                    val groupWithDecorator: MutableList<TodoSectionTimeline> = mutableListOf()
                    if (withDecorators && isNewMonthSection(i, section, it)) {
                        groupWithDecorator.add(monthDecorator(section))
                    }
                    onDueSectionItem(section)?.let {
                        groupWithDecorator.add(it)
                    }
                    result.addAll(groupWithDecorator)
                }
                result
            }

            val finishedItemsObservable: Single<List<TodoSectionTimeline>> = repositories.todoSections.query(forTodo?.let {
                QueryBuilder.finishedTodoSectionsOfTodo(it)
            } ?: QueryBuilder.finishedTodoSections()).map {
                val result: MutableList<TodoSectionTimeline> = mutableListOf()
                it.withIndex().forEach { (i, section) ->
                    val itemAndDecorator: MutableList<TodoSectionTimeline> = mutableListOf()
                    if (withDecorators && isNewMonthSection(i, section, it)) {
                        // Finished headers take their month from dateConsumed and carry false
                        // instead of true; a finished section whose dateConsumed is null throws
                        // here, and the zip then ends in Error.
                        itemAndDecorator.add(TodoSectionTimeline.Month(false, DateTimeMonth(section.dateConsumed!!)))
                    }
                    itemAndDecorator.addAll(finishedSectionItems(section))
                    result.addAll(itemAndDecorator)
                }
                result
            }

            // Without decorators the lists are simply concatenated; with decorators and no
            // finished items, the on-due list is returned alone with no divider.
            val result = Single.zip(onDueItemsObservable, finishedItemsObservable,
                    BiFunction { onDues: List<TodoSectionTimeline>, finished: List<TodoSectionTimeline> ->
                        when {
                            withDecorators.not() -> {
                                arrayListOf<TodoSectionTimeline>().apply {
                                    addAll(onDues)
                                    addAll(finished)
                                }
                            }
                            finished.isEmpty() -> {
                                onDues
                            }
                            else -> {
                                arrayListOf<TodoSectionTimeline>().apply {
                                    addAll(onDues)
                                    add(TodoSectionTimeline.Divider)
                                    addAll(finished)
                                }
                            }
                        }
                    })

            return result.toSuccessOrError({
                // The diff between the old and new lists is sent with the new list so the view can
                // apply it as changes instead of a full redraw.
                val diffResult = DiffUtil.calculateDiff(TodoSectionTimelineDiffCallback(oldResult, it))
                Success(it, diffResult)
            }, { Error(it) })
        }

        data class Success(val result: List<TodoSectionTimeline>, val diff: DiffUtil.DiffResult): SuccessResult()
        class Error(error: Throwable): ErrorResult(error)

        /**
         * A section starting before the current month is labelled with the current date's month,
         * so overdue sections fall under this month's header.
         */
        private fun monthDecorator(section: TodoSection): TodoSectionTimeline.Month {
            return TodoSectionTimeline.Month(true, DateTimeMonth((section.intervalStart.run {
                if (isBeforeCurrentMonth) DateTimeDate() else this
            })))
        }

        /**
         * Index 0 always opens a group; later sections open one only if they start after the
         * current month and in a different month from the previous section. Example with current
         * month March: starts Jan, Mar, May, May give headers at index 0 and 2 only.
         */
        private fun isNewMonthSection(i: Int, thisSection: TodoSection, sections: List<TodoSection>): Boolean {
            return i == 0 || (thisSection.intervalStart.isCurrentMonthOrBefore.not() &&
                    DateTimeMonth(thisSection.intervalStart).isSameMonth(DateTimeMonth(sections[i - 1].intervalStart)).not())
        }

        private fun onDueSectionItem(section: TodoSection): TodoSectionTimeline? {
            return section.todo?.let { todoId ->
                repositories.todos.getBlocking(todoId)?.let {
                    TodoSectionTimeline.OnDueTodoSection(
                            UITodoSection(section, it, GetPhotosCount(it, repositories).run())
                    )
                }
            }
        }

        private fun finishedSectionItems(section: TodoSection): List<TodoSectionTimeline> {
            return section.todo?.let { todoId ->
                repositories.todos.getBlocking(todoId)?.let {
                    arrayListOf<TodoSectionTimeline>(
                            TodoSectionTimeline.FinishedTodoSection(section, it)
                    ).apply {
                        addAll(commentItems(section))
                    }
                } ?: emptyList()
            } ?: emptyList()
        }

        private fun commentItems(section: TodoSection): List<TodoSectionTimeline> {
            // Comments are read with blockingGet and kept in query order, each tagged with its
            // section.
            return repositories.comments.query(QueryBuilder.commentsOfCommentable(section)).blockingGet().map {
                TodoSectionTimeline.Comment(it, section)
            }
        }
    }
}
