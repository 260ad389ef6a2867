/*
 * Converts an XAxisValue.Date into RDXAxisValue.Date, converting the date and keeping
 * relativeValue.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.XAxisValue

fun XAxisValue.toRD(): RDXAxisValue = when (this) {
    is XAxisValue.Date -> RDXAxisValue.Date(
            date.toRD(), relativeValue)
}
