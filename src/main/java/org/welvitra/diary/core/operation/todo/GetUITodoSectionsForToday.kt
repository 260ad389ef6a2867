package org.welvitra.diary.core.operation.todo

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getTodoBlocking
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.support.UITodoSection
import org.welvitra.diary.core.entity.support.toUI
import org.welvitra.diary.core.operation.Operation

class GetUITodoSectionsForToday(
        val repositories: Repositories,
        val container: Item<DetailItem>? = null,
        val types: List<TodoSectionType> = listOf(CheckToFinish, ToWrite, ForNoteItem)
) : Operation {

    fun run(): Single<List<UITodoSection>> {
        // sortedBy is stable, so the last sort is the primary key. Sections with a specified
        // interval come first. Ties are ordered by start time, with a null start counted as 23:59,
        // then by interval end, with nulls first. For example, starts of 09:00 and none, both
        // specified, put 09:00 first.
        return singleFromCoroutine { repositories.todoSections
                .query(QueryBuilder.todoSectionsRelevantToDate(DateTimeDate(), types.contains(ToWrite))) }
                .map { todoSections: List<TodoSection> ->
                    todoSections.map { section -> section to section.todo?.let { repositories.getTodoBlocking(it) } }
                            .filter { (_, todo) ->
                                if (todo == null) return@filter false
                                // without a container only unrestricted todos are shown
                                if (container == null) todo.visibility == Visibility.NoRestriction
                                else todo.detailItems.contains(container)
                            }
                            .filter { (section, _) -> !section.isDone() && types.contains(section.type) }
                            .sortedBy { (section, _) -> section.intervalEnd?.withTzMillis }
                            .map { (section, _) -> section.toUI(repositories) }
                            .sortedBy { it.todo.timeOfDayFrom ?: LocalTime(23, 59) }
                            .sortedBy { it.todo.isSectionIntervalNoSpecify() }
                            .toMutableList()
                }

    }

}
