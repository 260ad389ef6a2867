/*
 * Describes the state of a search: loading, a blank query, or success holding either timeline days
 * or other entities. Every state carries the query spec and result limit, and success also says
 * whether more results exist.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each subclass overrides spec and limit with its own constructor properties and passes the same
 * values up to this constructor.
 */
sealed class RDSearchResultState(open val spec: String, open val limit: Long) {
    sealed class Success(
        override val spec: String,
        override val limit: Long,
        open val hasMore: Boolean,
    ): RDSearchResultState(spec, limit) {
        data class Timeline(
            val result: List<RDTimelineItem.Day>,
            override val spec: String,
            override val limit: Long,
            override val hasMore: Boolean,
        ): Success(spec, limit, hasMore)

        data class Other(
            val result: List<RDUIEntity>,
            override val spec: String,
            override val limit: Long,
            override val hasMore: Boolean,
        ): Success(spec, limit, hasMore)
    }

    data class SearchSpecBlank(
        override val spec: String,
        override val limit: Long,
    ): RDSearchResultState(spec, limit)

    data class Loading(
        override val spec: String,
        override val limit: Long,
    ): RDSearchResultState(spec, limit)
}
