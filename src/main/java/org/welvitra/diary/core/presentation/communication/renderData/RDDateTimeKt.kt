/*
 * Builds RDDateTime from either a zoned DateTimeTz or a klock DateTime. Each one supplies millis
 * as a Double, a calendar date and a time of day through the project's extension functions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.toLocalTime

/**
 * Date and time of day come from helpers applied to the whole zoned value.
 */
fun DateTimeTz.toRD(): RDDateTime {
    return RDDateTime(
            noTzMillis.toDouble(),
            toDateTimeDate().toRD(),
            timeOfDay().toRD()
    )
}

/**
 * The date and time parts are converted separately.
 */
fun DateTime.toRD(): RDDateTime {
    return RDDateTime(
            noTzMillis.toDouble(),
            date.toDateTimeDate().toRD(),
            time.toLocalTime().toRD()
    )
}
