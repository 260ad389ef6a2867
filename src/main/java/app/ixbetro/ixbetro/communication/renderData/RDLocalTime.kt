/*
 * Plain value pairing an hour of day with a minute of hour for render data.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDLocalTime(
        val hourOfDay: Int,
        val minuteOfHour: Int
)
