package org.welvitra.diary.core.presentation.communication.renderData

/**
 * A null hasEntries is kept distinct from false.
 */
data class RDDateInfo(
        val date: RDDateTimeDate,
        val todoSections: List<RDUITodoSection>,
        val hasEntries: Boolean?
)
