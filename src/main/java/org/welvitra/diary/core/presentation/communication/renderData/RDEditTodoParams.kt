package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The nullable time, end-date and note fields carry absence through as null, and hasDetailItems is
 * stored here as a ready flag.
 */
data class RDEditTodoParams(
        val title: String,
        val sectionType: RDTodoSectionType,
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
        val hasDetailItems: Boolean
)
