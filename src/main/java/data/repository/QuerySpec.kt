package data.repository

import business.data.search.OrganizerFilter
import business.data.search.toQueryCondition

import com.soywiz.klock.DateTime

import component.BlockFilter
import component.architecture.TimelineScope

import entity.Entity
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.FileType
import entity.support.GoalStateType
import entity.support.Item
import entity.support.Priority
import entity.support.TaskStageType
import entity.support.TimelineRecordType
import entity.support.aiding.AidingInfo
import entity.support.asset.AssetSyncState
import entity.support.asset.AssetType
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.SchedulingTarget
import entity.support.dateScheduler.intValue
import entity.support.dateScheduler.noTzMillis
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.embedding.indexingId
import entity.support.embedding.toEmbeddingParent
import entity.support.objective.GoalState
import entity.support.objective.ObjectiveType
import entity.support.relationship.RelationshipType

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.habit.toQueryCondition
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.noTzMillis

import serializable.getIntValue
import serializable.intValue
import serializable.toSerializable

import ui.ArchiveFilter
import ui.GoalStateFilterOption
import ui.NodeFilter
import ui.ObjectiveSort
import ui.TaskStageFilterOption
import ui.getStageTypes
import ui.stateTypes
import ui.toQueryCondition

import utils.NonEmptyList

import value.CollectionItemId
import value.FolderPath
import value.FolderType
import value.LabelType
import value.ScheduledItemType
import value.toQueryCondition

/**
 * A query of a repository: the condition the items must meet (an empty And matches all), their
 * sort, and the page (offset, limit).
 */
data class QuerySpec(
    val condition: QueryCondition = QueryCondition.and(),
    val sort: SortOption = SortOption.dateCreateDescending(),
    val offset: Long = 0L,
    val limit: Long = LIMIT_DEFAULT
) {
    companion object {
        // max value of UInt
        const val LIMIT_DEFAULT = 4294967295L

        fun allItems(limit: Int? = null, sortOption: SortOption = SortOption.dateCreateDescending()): QuerySpec =
            QuerySpec(sort = sortOption, limit = limit?.toLong() ?: LIMIT_DEFAULT)

        fun allItems(sortBy: SortOption): QuerySpec = allItems(sortOption = sortBy)

        fun and(vararg conditions: QueryCondition): QuerySpec = QuerySpec(QueryCondition.andList(conditions.toList()))

        /**
         * The items with one of these ids; no id matches nothing.
         */
        fun byIds(ids: List<String>): QuerySpec {
            val idField = if (isApple(DI.environment)) "entityId" else "id"
            return QuerySpec(
                if (ids.isEmpty()) QueryCondition.isNull(idField)
                else QueryCondition.orList(ids.map { QueryCondition.equal(idField, it) })
            )
        }
    }
}

public fun OldQuerySpec.toNewQuerySpec() = QuerySpec(
    condition = this.toQueryCondition(),
    sort = sort,
    offset = offset,
    limit = limit
)

public fun QuerySpec.addAndCondition(newCondition: QueryCondition): QuerySpec {
    val list = listOf(newCondition)
    require(list.isNotEmpty()) { "List is empty" }
    // The list always has exactly one element, so this require cannot fail.
    return addAndConditions(NonEmptyList.of(list.first(), *list.drop(1).toTypedArray()))
}
public fun QuerySpec.addAndConditions(newConditions: NonEmptyList<QueryCondition>): QuerySpec =
    when {
        // A blank condition is replaced, not joined, so a single new condition is stored alone
        // rather than inside an And; otherwise the existing condition comes first.
        condition.isBlank() -> {
            if (newConditions.size == 1) this.copy(condition = newConditions.first())
            else this.copy(condition = QueryCondition.andList(newConditions))
        }
        else -> this.copy(condition = QueryCondition.andList(listOf(condition) + newConditions))
    }


inline fun QuerySpec.sorted(sort: SortOption): QuerySpec = copy(sort = sort)
