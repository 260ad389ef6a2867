/*
 * Holds and builds render data for a habit record's completion log.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.HabitRecordCompletionLog

data class RDHabitRecordCompletionLog(val record: RDChildEntityId.OfDate, val completions: Double, val pickedSubtask: String?)

/**
 * The as cast throws ClassCastException unless record converts to an OfDate id; completions is
 * widened to Double.
 */
fun HabitRecordCompletionLog.toRD() = RDHabitRecordCompletionLog(
    record = record.toRD() as RDChildEntityId.OfDate,
    completions = completions.toDouble(),
    pickedSubtask = pickedSubtask
)
