package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import presentation.communication.renderData.RDDateTime
import presentation.communication.renderData.RDEntity
import org.welvitra.diary.core.presentation.communication.renderData.RDPeriod
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITodoSection

data class RDTodosOfTheDayState(
        val date: RDDateTime,
        val occurrences: List<RDUITodoSection>,
        val startNewEntryWithId: String?,
        val notifySetReminderSuccess: RDPeriod?,
        val notifyTodoSectionDone: RDEntity?,
        val notifyTodoSectionDismissed: RDEntity?
): RDState()
