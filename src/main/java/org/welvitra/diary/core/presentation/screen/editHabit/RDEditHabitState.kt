/*
 * An immutable snapshot of the edit-habit screen's render data, subclassing RDState. It bundles
 * the habit, flags, the focused month and its records, calendar and scheduler content, and heatmap
 * records. Updates are made by building a new instance or calling the data class copy.
 */
package org.welvitra.diary.core.presentation.screen.editHabit

import presentation.communication.renderData.RDDateTimeMonth
import presentation.communication.renderData.RDHabitHeatmapRecord
import presentation.communication.renderData.RDPastFutureCalendarDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIHabit
import presentation.communication.renderData.RDUIHabitRecord
import presentation.communication.renderData.RDUIItem
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.RDUIScheduler

/**
 * Equality compares all twelve fields structurally. Only subtaskSchedulers has a default, so every
 * other field must be passed when constructing, and the nullable habit, data and focusedMonth may
 * be absent.
 */
data class RDEditHabitState(
    val habit: RDUIHabit?,
    val data: String?,
    val isNew: Boolean,
    val dataModifiedElsewhere: Boolean,
    val focusedMonth: RDDateTimeMonth?,
    val recordsOfFocusedMonth: Map<String, RDUIHabitRecord>,
    val monthContent: List<RDPastFutureCalendarDate.Organizers>,
    val monthAnticipatedContent: Map<String, List<RDUIScheduledItem>>,
    val schedulers: List<RDUIItem.Valid>,
    val notFoundOrDeleted: Boolean,
    val recordsForHeatmap: Map<String, RDHabitHeatmapRecord>,
    val subtaskSchedulers: Map<String, List<RDUIScheduler>>? = null
): RDState()
