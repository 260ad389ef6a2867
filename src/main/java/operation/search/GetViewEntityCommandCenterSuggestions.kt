/*
 * Finds entities whose indexed title contains every word of the search text and turns them into
 * command center suggestions for viewing an entity. runForEntities queries the entity index with a
 * title filter, an entity-kind filter and an archive filter, capped at limit. It then loads each
 * hit through the repositories and orders the results by entity kind. run then maps each index and
 * entity pair to a ViewEntity action. Both methods also return a flag that is true when the raw
 * query returned exactly limit rows, a hint that more matches may exist.
 */
package operation.search

import business.data.commandCenter.CommandCenterAction
import business.data.search.toQueryCondition

import data.repository.QueryCondition
import data.repository.QuerySpec

import entity.Embedding
import entity.Entity
import entity.EntityIndex
import entity.Goal
import entity.Habit
import entity.Note
import entity.Organizer
import entity.ScheduledItem
import entity.Task
import entity.Template
import entity.TimelineRecord
import entity.Tracker
import entity.type
import entity.toItem
import entity.toUnderlyingEntityUIItem
import entity.support.CompletableItemState
import entity.support.toItem
import entity.support.calendarPin.CalendarItemState
import entity.support.embedding.EmbeddingType

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.operation.Operation

import serializable.intValue

/**
 * limit caps the rows read from the index, not the final suggestion list, and archived entities
 * are left out unless includeArchived is set.
 */
class GetViewEntityCommandCenterSuggestions(
    val normalizedText: String,
    val repositories: Repositories,
    val limit: Int,
    val includeArchived: Boolean = false
) : Operation {
    /**
     * Recomputed on each access by splitting on spaces, so "buy milk" gives the words "buy" and
     * "milk".
     */
    private val words get() = normalizedText.splitToElements(" ")

    /**
     * Entity kinds with no matching branch, and dismissed calendar sessions, become null and are
     * dropped. The list can therefore be shorter than the one runForEntities returned, while the
     * flag passes through unchanged.
     */
    suspend fun run(): Pair<List<CommandCenterAction.ViewEntity>, Boolean> {
        return runForEntities().let {
            it.first.mapNotNull {
                // The index is kept because a calendar session takes its fallback title and its
                // planner date from the index rather than from the entity.
                val index = it.first
                when (val entity = it.second) {
                    is Note -> CommandCenterAction.ViewEntity.Note(entity.id, entity.title, entity.type)
                    is Task -> CommandCenterAction.ViewEntity.Task(entity.id, entity.title)
                    is Goal -> CommandCenterAction.ViewEntity.Goal(entity.id, entity.title)
                    is Habit -> CommandCenterAction.ViewEntity.Habit(entity.id, entity.title)
                    is Tracker -> CommandCenterAction.ViewEntity.Tracker(entity.id, entity.title)
                    is ScheduledItem.Planner.CalendarSession -> when (entity.state) {
                        CalendarItemState.InEffect -> {
                            // The title falls back from a non-blank custom title, to the title
                            // part of the index title, to "Untitled". An index title
                            // "Gym - Mon - gym - mon session" gives "Gym - Mon".
                            CommandCenterAction.ViewEntity.CalendarSession(
                                entity.id,
                                entity.customTitle.takeIf { !it.isNullOrBlank() } ?: index.toUnderlyingEntityUIItem<ScheduledItem>().title,
                                index.dateOnPlanner
                            )
                        }

                        // A dismissed session gives null, so it never shows up as a suggestion.
                        CalendarItemState.Dismissed -> null
                    }
                    is TimelineRecord.Entry -> CommandCenterAction.ViewEntity.Entry(entity.id, entity.title)
                    is Template -> CommandCenterAction.ViewEntity.Template(entity.id, entity.title)
                    is Embedding.CollectionItem -> CommandCenterAction.ViewEntity.CollectionItem(entity.id, entity.title, entity.collection)
                    is Organizer -> CommandCenterAction.ViewEntity.Organizer(entity.toItem(), entity.title)
                    else -> null
                }
            } to it.second
        }
    }

    suspend fun runForEntities(): Pair<List<Pair<EntityIndex, Entity>>, Boolean> {
        // Empty or whitespace-only text throws IllegalArgumentException before any query runs.
        require(normalizedText.isNotBlank())

        val entityIndexes = repositories.entityIndexes
        // Every word must be contained in the title, in any order: "milk buy" joins
        // Contain("title", "milk") and Contain("title", "buy") with and, so a title holding both
        // words matches.
        val titleCondition = QueryCondition.andList(words.map { QueryCondition.Single.Contain("title", it) })
        // Eleven kinds match on their model alone. Embeddings match only as collection items,
        // scheduled items only in the OnDue state, and timeline records only when dateOnTimeline
        // falls in the last 30 days including today.
        val modelCondition = QueryCondition.or(
            QueryCondition.Single.Equal("entityModel", TaskModel.modelType),
            QueryCondition.Single.Equal("entityModel", GoalModel.modelType),
            QueryCondition.Single.Equal("entityModel", TrackerModel.modelType),
            QueryCondition.Single.Equal("entityModel", ProjectModel.modelType),
            QueryCondition.Single.Equal("entityModel", ActivityModel.modelType),
            QueryCondition.Single.Equal("entityModel", AreaModel.modelType),
            QueryCondition.Single.Equal("entityModel", TemplateModel.modelType),
            QueryCondition.Single.Equal("entityModel", LabelModel.modelType),
            QueryCondition.Single.Equal("entityModel", PersonModel.modelType),
            QueryCondition.Single.Equal("entityModel", HabitModel.modelType),
            QueryCondition.Single.Equal("entityModel", NoteModel.modelType),
            QueryCondition.and(QueryCondition.Single.Equal("entityModel", EmbeddingModel.modelType), QueryCondition.Single.Equal("subType", EmbeddingType.CollectionItem.intValue)),
            QueryCondition.and(QueryCondition.Single.Equal("entityModel", ScheduledItemModel.modelType), QueryCondition.Single.Equal("state", CompletableItemState.OnDue.intValue)),
            QueryCondition.and(QueryCondition.Single.Equal("entityModel", TimelineRecordModel.modelType), DateRange.last30DaysIncludingToday().toQueryCondition("dateOnTimeline"))
        )
        // Archived indexes are filtered out unless includeArchived is set. Otherwise null is
        // handed to and in place of this condition.
        val archivedCondition = if (!includeArchived) QueryCondition.notEqual("archived", true) else null

        val condition = QueryCondition.and(titleCondition, modelCondition, archivedCondition)
        // The limit applies here, before loading and sorting, so the kind ordering only reorders
        // the first limit rows the index returns.
        val querySpec = QuerySpec(condition, limit = limit.toLong())
        // The flag at the end compares this raw row count with limit. For example, with limit 20,
        // if 20 rows come back and 3 of them fail to load, the result holds 17 entries and the
        // flag is still true.
        val rs = entityIndexes.query(querySpec)
        // Hits whose entity cannot be loaded are dropped. The sort is stable, so entries of equal
        // rank keep their index order. A task, a note and a label come out as task (10), note (7),
        // label (0). Goals, templates, labels, collection items and entries all share rank 0.
        return rs.mapNotNull { index ->
            val item = index.entityId.toItem(index.entityModel)
            val entity = repositories.getItem(item)
            if (entity != null) index to entity else null
        }.sortedByDescending {
            // Higher priority entity kinds come first
            when (it.second.model()) {
                is ScheduledItemModel -> 11
                is TaskModel -> 10
                is HabitModel -> 9
                is TrackerModel -> 8
                is NoteModel -> 7
                is AreaModel, is ProjectModel, is ActivityModel, is PersonModel -> 6
                else -> 0
            }
        } to (rs.size == limit)
    }
}
