package app.ixbetro.ixbetro.communication.renderData

/**
 * hasEntries stays nullable, so null is kept apart from false.
 */
data class RDDateInfo(
        val date: RDDateTimeDate,
        val todoSections: List<RDUITodoSection>,
        val hasEntries: Boolean?
)
