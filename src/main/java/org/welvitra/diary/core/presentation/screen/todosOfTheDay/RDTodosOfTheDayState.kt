package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.core.presentation.communication.renderData.RDDateTime
import org.welvitra.diary.core.presentation.communication.renderData.RDEntity
import org.welvitra.diary.core.presentation.communication.renderData.RDPeriod
import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUITodoSection

data class RDTodosOfTheDayState(
        val date: RDDateTime,
        val occurrences: List<RDUITodoSection>,
        val startNewEntryWithId: String?,
        val notifySetReminderSuccess: RDPeriod?,
        val notifyTodoSectionDone: RDEntity?,
        val notifyTodoSectionDismissed: RDEntity?
): RDState()
