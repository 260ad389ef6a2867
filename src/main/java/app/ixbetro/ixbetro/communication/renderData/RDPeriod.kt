/*
 * Render data for a period as separate days, hours, minutes and seconds.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDPeriod (
        val days: Int,
        val hours: Int,
        val minutes: Int,
        val seconds: Int
)
