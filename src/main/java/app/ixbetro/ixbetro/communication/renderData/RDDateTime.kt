/*
 * Holds a point in time as milliseconds stored in a Double.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDDateTime(
        val millis: Double
)
