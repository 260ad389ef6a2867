/*
 * Describes which timeline records to fetch and show, as a sealed scope with a general variant and
 * a variant bound to one organizer. toTimelineQuerySpec turns a scope into a sorted, limited
 * QuerySpec, and uiHiddenFilter gives the matching in-memory visibility check for records already
 * loaded. Scopes are immutable data objects, so the with* extensions return modified copies of the
 * same variant.
 */
package component.architecture

import business.data.search.OrganizerFilter
import business.data.search.toQueryCondition
import data.repository.QueryCondition
import data.repository.QuerySpec
import data.repository.toEntityQueryCondition
import entity.support.Item
import entity.support.TimelineRecordType
import entity.support.mood.Mood
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.isApple
import org.welvitra.diary.core.data.repository.SortOption
import serializable.intValue
import utils.takeUnlessEmpty
import entity.support.ui.UITimelineRecord
import value.isHiddenFrom

/**
 * Holds the shared criteria that both variants override. A null or empty value means that
 * criterion adds no condition to the query.
 */
sealed class TimelineScope(
    open val name: String?,
    open val filter: OrganizerFilter?,
    open val range: DateRange?,
    open val dateAscending: Boolean,
    open val byIds: List<String>?,
    open val types: List<TimelineRecordType>,
    open val moods: List<Mood>,
    open val feels: List<String>,
    open val showHidden: Boolean
) {
    
    companion object {
        /**
         * Returns a Main scope with every criterion unset, so only sorting and the query limit
         * apply; it is newest-first unless dateAscending is true.
         */
        fun all(dateAscending: Boolean = false): TimelineScope = Main(dateAscending = dateAscending)
    }
    
    /**
     * Applies its own filter directly, with no organizer restriction.
     */
    data class Main(
        override val name: String? = null,
        override val showHidden: Boolean = false,
        override val filter: OrganizerFilter? = null,
        override val range: DateRange? = null,
        override val dateAscending: Boolean = false,
        override val byIds: List<String>? = null,
        override val types: List<TimelineRecordType> = emptyList(),
        override val moods: List<Mood> = emptyList(),
        override val feels: List<String> = emptyList()
    ) : TimelineScope(name, filter, range, dateAscending, byIds, types, moods, feels, showHidden)
    
    /**
     * Adds a mandatory organizer restriction, plus privateLabels, where a record matches if its
     * tags contain any one label.
     */
    data class Organizer(
        val organizer: Item<entity.Organizer>,
        val privateLabels: List<String> = emptyList(),
        override val showHidden: Boolean = false,
        override val name: String? = null,
        override val filter: OrganizerFilter? = null,
        override val range: DateRange? = null,
        override val dateAscending: Boolean = false,
        override val byIds: List<String>? = null,
        override val types: List<TimelineRecordType> = emptyList(),
        override val moods: List<Mood> = emptyList(),
        override val feels: List<String> = emptyList(),
    ) : TimelineScope(name, filter, range, dateAscending, byIds, types, moods, feels, showHidden)


    /**
     * The extra type parameter adds an equality condition on top of the types list. It does not
     * replace it.
     */
    fun toTimelineQuerySpec(
        limit: Long = 60L,
        type: TimelineRecordType? = null
    ): QuerySpec {
        /**
         * Each array slot is either a condition or null when its input is null or empty. Values
         * inside one list are ORed, and the slots are ANDed together. For example, moods [a, b]
         * with types [t] gives (mood = a OR mood = b) AND type = t. The id field is "entityId" on
         * Apple environments and "id" elsewhere.
         */
        return QuerySpec.and(
            arrayOf(
                byIds?.takeUnless { it.isEmpty() }
                    ?.map { QueryCondition.equal(if (DI.environment.isApple) "entityId" else "id", it) }
                    ?.let { QueryCondition.orList(it) },
                when (this) {
                    is Main -> filter?.toEntityQueryCondition()
                    is Organizer -> QueryCondition.and(
                        OrganizerFilter.and(organizer)!!.toEntityQueryCondition(),
                        privateLabels.takeUnless { it.isEmpty() }?.map { QueryCondition.contain("tags", it) }
                            ?.let { QueryCondition.orList(it) },
                        filter?.toEntityQueryCondition()
                    )
                },
                range?.toQueryCondition("dateCreatedNoTz"),
                type?.let { QueryCondition.equal("type", it.intValue) },
                moods.takeUnlessEmpty()?.let { it.map { mood -> QueryCondition.equal("mood", mood.intValue) } }
                    ?.let { QueryCondition.orList(it) },
                feels.takeUnlessEmpty()?.let { it.map { feel -> QueryCondition.contain("feels", feel) } }
                    ?.let { QueryCondition.orList(it) },
                types.takeUnlessEmpty()?.let { it.map { type -> QueryCondition.equal("type", type.intValue) } }
                    ?.let { QueryCondition.orList(it) }
            ),
            if (dateAscending) SortOption.dateCreateAscending() else SortOption.dateCreateDescending(),
            limit
        )
    }

}

/**
 * The when is needed because copy exists only on each data class. The result keeps the receiver's
 * variant and all its other fields.
 */
fun TimelineScope.withRange(range: DateRange): TimelineScope = when (this) {
    is TimelineScope.Main -> copy(range = range)
    is TimelineScope.Organizer -> copy(range = range)
}

/**
 * Like withRange, this returns a copy of the same variant with only the sort direction changed.
 */
fun TimelineScope.withDateAscending(dateAscending: Boolean): TimelineScope = when (this) {
    is TimelineScope.Main -> copy(dateAscending = dateAscending)
    is TimelineScope.Organizer -> copy(dateAscending = dateAscending)
}

/**
 * Like withRange, this returns a copy of the same variant with only the name changed.
 */
fun TimelineScope.withName(name: String): TimelineScope = when (this) {
    is TimelineScope.Main -> copy(name = name)
    is TimelineScope.Organizer -> copy(name = name)
}

/**
 * With showHidden true, every record passes. Otherwise Main drops records marked hideFromMain, and
 * Organizer drops records hidden from its own organizer.
 */
val TimelineScope.uiHiddenFilter: (UITimelineRecord) -> Boolean
    get() = when (this) {
        is TimelineScope.Main -> { uiTimelineRecord ->
            showHidden || uiTimelineRecord.visibility.hideFromMain.not()
        }
        is TimelineScope.Organizer -> { uiTimelineRecord ->
            showHidden || uiTimelineRecord.visibility.isHiddenFrom(organizer).not()
        }
    }
