/*
 * Pairs one habit with one date: the day's record if there is one, day counts, display slots and
 * success.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIDateHabit(
     val date: RDDateTimeDate,
     val habit: RDUIHabit,
     val record: RDUIHabitRecord?,
     val daysFromStart: Int,
     val daysTotal: Int?,
     val displaySlots: List<RDSlotState>,
     val success: Boolean
)
