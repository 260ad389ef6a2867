/*
 * Wraps a Joda DateTime's epoch milliseconds, widened to Double, in RDDateTime.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.joda.time.DateTime

fun DateTime.toRD(): RDDateTime {
    return RDDateTime(millis.toDouble())
}
