package app.ixbetro.ixbetro.communication.renderData

/**
 * Holds three plain counts; nothing here checks their range.
 */
data class RDTimelineStatistic(
    val entriesCount: Int,
    val notesCount: Int,
    val todoSectionsCount: Int
)
