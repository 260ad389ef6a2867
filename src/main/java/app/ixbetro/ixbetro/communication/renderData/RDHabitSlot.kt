/*
 * Holds one habit slot's reminder time for rendering, where null means there is no reminder time.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDHabitSlot(
        val reminderTime: RDLocalTime?
)
