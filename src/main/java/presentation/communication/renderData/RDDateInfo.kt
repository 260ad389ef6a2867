package presentation.communication.renderData

/**
 * hasEntries may be null, so readers must handle three states.
 */
data class RDDateInfo(
    val date: RDDateTimeDate,
    val todoSections: List<RDUITodoSection>,
    val hasEntries: Boolean?,
)
