/*
 * Holds a calendar date as a millisecond count stored in a Double.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDDateTimeDate(
        val millis: Double
)
