/*
 * Converts a habit slot state to the render state of the same name. The slot id is kept, a null
 * reminder stays null, and Done also converts its completion log.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.HabitRecordSlotState

fun HabitRecordSlotState.toRD(): RDHabitRecordSlotState {
    return when(this){
        is HabitRecordSlotState.Done -> {
            RDHabitRecordSlotState.Done(slotId, log.toRD(), reminder?.toRD())
        }
        is HabitRecordSlotState.OnDue -> {
            RDHabitRecordSlotState.OnDue(slotId, reminder?.toRD())
        }
        is HabitRecordSlotState.Dismissed -> {
            RDHabitRecordSlotState.Dismissed(slotId, reminder?.toRD())
        }
    }
}
