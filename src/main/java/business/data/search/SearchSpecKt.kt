package business.data.search

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Entity
import entity.EntityIndex
import entity.support.Item
import entity.support.intValue
import entity.support.ui.UIEntity
import entity.support.ui.toUI
import entity.toUnderlyingEntityItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.SortOption
import serializable.intValue
import ui.ArchiveFilter
import ui.ObjectiveSort
import ui.toQueryCondition
import utils.extractToNormalizedWordsAndPhrases

/**
 * The normalized words and phrases of the search key; empty without a key.
 */
val SearchSpec.normalizedWordsAndPhrases: List<String>
    get() = searchKey?.extractToNormalizedWordsAndPhrases() ?: emptyList()

fun SearchSpec.withSearchKey(searchKey: String?): SearchSpec = when (this) {
    is SearchSpec.Any -> copy(searchKey = searchKey)
    is SearchSpec.File -> copy(searchKey = searchKey)
    is SearchSpec.Note -> copy(searchKey = searchKey)
    is SearchSpec.Organizer -> copy(searchKey = searchKey)
    is SearchSpec.PlannerItem -> copy(searchKey = searchKey)
    is SearchSpec.Timeline -> copy(searchKey = searchKey)
}

fun SearchSpec.containsOrganizer(organizer: Item<*>): Boolean = organizers?.organizers?.contains(organizer) == true

/**
 * Dates of the range on a field holding day starts or times as no-tz millis: from the start of
 * range.from up to the end of range.to.
 */
fun DateRange.toQueryCondition(field: String): QueryCondition = QueryCondition.and(
    QueryCondition.greaterThan(field, from.noTzMillis - 1),
    QueryCondition.lessThan(field, to.plusDays(1).noTzMillis)
)

/**
 * Scheduled items dated in the range; with [includeStartedBefore] also those with a span that
 * start before it (they may last into it: callers check each item's own date range).
 */
fun DateRange.toQueryConditionForScheduledItem(includeStartedBefore: Boolean): QueryCondition.Group.Or = QueryCondition.orList(
    listOfNotNull(
        toQueryCondition("date"),
        if (includeStartedBefore) QueryCondition.and(QueryCondition.isNotNull("span"), QueryCondition.lessThan("date", from.noTzMillis)) else null
    )
)

/**
 * The entity-index query of the spec: every word of the key in the index text, the organizers
 * with their children, the date range on the edit (or creation) time, and the variant's own
 * filters; latest first or oldest first, at most [limit] rows. Timeline searches go by the date on
 * the timeline.
 */
suspend fun SearchSpec.toSearchQuerySpec(limit: Long, repositories: Repositories): QuerySpec {
    val dateField = when {
        this is SearchSpec.Timeline -> "dateOnTimeline"
        dateRangeLastChanged -> "editedOn"
        else -> "createdOn"
    }
    val conditions = mutableListOf<QueryCondition?>(
        normalizedWordsAndPhrases.takeIf { it.isNotEmpty() }?.let { words -> QueryCondition.andList(words.map { QueryCondition.contain("allText", it) }) },
        organizers.toIncludeImplicitQueryCondition(repositories),
        dateRange?.toQueryCondition(dateField)
    )
    var sortField = dateField
    when (this) {
        is SearchSpec.Any -> conditions += archiveFilter.toQueryCondition()
        is SearchSpec.File -> {
            conditions += QueryCondition.equal("entityModel", JIFileModel.modelType)
            conditions += archiveFilter.toQueryCondition()
        }
        is SearchSpec.Note -> {
            conditions += QueryCondition.equal("entityModel", NoteModel.modelType)
            conditions += type?.let { QueryCondition.equal("subType", it.intValue) }
            if (hideArchives) conditions += ArchiveFilter.NonArchivedOnly.toQueryCondition()
        }
        is SearchSpec.Organizer -> {
            conditions += types.takeIf { it.isNotEmpty() }?.let { models -> QueryCondition.orList(models.map { QueryCondition.equal("entityModel", it.modelType) }) }
            conditions += archiveFilter.toQueryCondition()
            conditions += objectiveStartingRange?.toQueryCondition("dateStarted")
            conditions += objectiveFinalizingRange?.toQueryCondition("dateEnded")
            conditions += objectiveDueRange?.toQueryCondition("dateOnPlanner")
            conditions += taskStages?.let { stages -> QueryCondition.orList(stages.map { QueryCondition.equal("state", it.intValue) }) }
            if (objectiveSort == ObjectiveSort.ByDueDate) sortField = "dateOnPlanner"
        }
        is SearchSpec.PlannerItem -> {
            conditions += QueryCondition.equal("entityModel", ScheduledItemModel.modelType)
            conditions += types?.let { list -> QueryCondition.orList(list.map { QueryCondition.equal("subType", it.intValue) }) }
            conditions += colors.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.equal("color", it.hexValue) }) }
            conditions += priorities.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.equal("priority", it.intValue) }) }
            conditions += states.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.equal("state", it.intValue) }) }
            conditions += blocks.takeIf { it.isNotEmpty() }?.let { list ->
                QueryCondition.orList(list.map { if (it is component.BlockFilter.Block) QueryCondition.equal("block", it.info) else QueryCondition.isNull("block") })
            }
        }
        is SearchSpec.Timeline -> {
            conditions += QueryCondition.isNotNull("dateOnTimeline")
            conditions += moodLevels.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.equal("mood", it.intValue) }) }
            conditions += feels.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.contain("feels", it, false) }) }
            conditions += stickers.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.contain("stickers", it, false) }) }
            conditions += colors.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.equal("color", it.hexValue) }) }
            conditions += types.takeIf { it.isNotEmpty() }?.let { list -> QueryCondition.orList(list.map { QueryCondition.equal("entityModel", it.entityModel.modelType) }) }
        }
    }
    return QuerySpec(
        condition = QueryCondition.andList(conditions.filterNotNull()),
        sort = if (latestFirst) SortOption.descending(sortField) else SortOption.ascending(sortField),
        limit = limit
    )
}

/**
 * The entities the index rows of the search point to (rows whose entity is gone are left out),
 * and whether a full page came back.
 */
suspend fun SearchSpec.getEntities(limit: Long, repositories: Repositories): Pair<List<Entity>, Boolean> =
    searchIndex(limit, repositories)

suspend fun SearchSpec.getUIEntities(limit: Long, repositories: Repositories): Pair<List<UIEntity<out Entity>>, Boolean> {
    val (entities, hasMore) = searchIndex(limit, repositories)
    return entities.map { it.toUI(repositories) } to hasMore
}

private suspend fun SearchSpec.searchIndex(limit: Long, repositories: Repositories): Pair<List<Entity>, Boolean> {
    val rows: List<EntityIndex> = repositories.entityIndexes.query(toSearchQuerySpec(limit, repositories))
    return rows.mapNotNull { repositories.getItem(it.toUnderlyingEntityItem<Entity>()) } to (rows.size.toLong() == limit)
}
