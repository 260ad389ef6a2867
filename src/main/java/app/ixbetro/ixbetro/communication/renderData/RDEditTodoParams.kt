package app.ixbetro.ixbetro.communication.renderData

/**
 * Equality, hashCode and copy cover every constructor field; the nullable ones (times of day,
 * dateEnd, template, note, noteItem, place) may be null, and the lists may be empty.
 */
data class RDEditTodoParams (
        val title: String,
        val sectionType:RDTodoSectionType,
        val visibility: RDVisibility,
        val isEnd: Boolean,
        val timeOfDayFrom: RDLocalTime?,
        val timeOfDayTo: RDLocalTime?,
        val textNote: String,
        val uiTodoReminders: List<RDUITodoReminder>,
        val type: RDTodoType,
        val dateStart: RDDateTimeDate,
        val dateEnd: RDDateTimeDate?,
        val todoSectionInterval: RDTodoSectionInterval,
        val repeat_repeatInterval: RDTodoRepeatInterval,
        val repeat_lastCycleOrdinal: Int,
        val template: String?,
        val note: String?,
        val noteItem: String?,
        val place: String?,
        val progresses: List<String>,
        val activities: List<String>,
        val tags: List<String>,
        val categories: List<String>,
        val people: List<String>,
        val hasDetailItems: Boolean
        )
