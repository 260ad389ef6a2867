/*
 * Models the states of a search. Every state carries the spec and limit it was issued with, so a
 * consumer can tell which request a state belongs to.
 */
package business.data.search

import entity.Entity
import entity.support.ui.UIEntity
import presentation.TimelineItem

sealed class SearchResultState(
        open val spec: SearchSpec,
        open val limit: Long
) {
    data class Loading(
            override val spec: SearchSpec,
            override val limit: Long
    ): SearchResultState(spec, limit)

    /**
     * Only Success carries hasMore. Its two variants differ in the result type: flat entities in
     * Other, timeline days in Timeline.
     */
    sealed class Success(
            override val spec: SearchSpec,
            override val limit: Long,
            open val hasMore: Boolean
    ): SearchResultState(spec, limit) {

        data class Other(
                val result: List<UIEntity<out Entity>>,
                override val spec: SearchSpec,
                override val limit: Long,
                override val hasMore: Boolean
        ) : Success(spec, limit, hasMore)

        data class Timeline(
                val result: List<TimelineItem.Day>,
                override val spec: SearchSpec,
                override val limit: Long,
                override val hasMore: Boolean
        ) : Success(spec, limit, hasMore)
    }

    data class SearchSpecBlank(
            override val spec: SearchSpec,
            override val limit: Long
    ): SearchResultState(spec, limit)
}
