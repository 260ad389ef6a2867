/*
 * Describes a search's state for the rendering side: a blank spec, loading, or a success holding
 * either timeline days or generic entities. Every state carries the spec string and limit, and a
 * success also carries a hasMore flag.
 */
package presentation.communication.renderData

sealed class RDSearchResultState(
    open val spec: String,
    open val limit: Long,
) {
    data class SearchSpecBlank(
        override val spec: String,
        override val limit: Long,
    ) : RDSearchResultState(spec, limit)

    data class Loading(
        override val spec: String,
        override val limit: Long
    ): RDSearchResultState(spec, limit)

    /**
     * hasMore is declared open so that both data-class subtypes can override it alongside spec and
     * limit.
     */
    sealed class Success(
        spec: String,
        limit: Long,
        open val hasMore: Boolean,
    ) : RDSearchResultState(spec, limit) {
        data class Timeline(
            val result: List<RDTimelineItem.Day>,
            override val spec: String,
            override val limit: Long,
            override val hasMore: Boolean,
        ) : Success(spec, limit, hasMore)

        data class Other(
            val result: List<RDUIEntity>,
            override val spec: String,
            override val limit: Long,
            override val hasMore: Boolean,
        ) : Success(spec, limit, hasMore)
    }
}
