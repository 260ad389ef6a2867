/*
 * Builds serializable date-times from klock values and turns them back into a klock DateTime.
 */
@file:JvmName("RDDateTimeKt")

package presentation.communication.renderData

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toLocalTime

fun DateTimeTz.toRD(): RDDateTime {
    // The date and time parts come from the zoned value's own extension functions.
    return RDDateTime(this.noTzMillis.toDouble(), this.toDateTimeDate().toRD(), this.timeOfDay().toRD())
}

fun DateTime.toRD(): RDDateTime {
    return RDDateTime(this.noTzMillis.toDouble(), this.date.toDateTimeDate().toRD(), this.time.toLocalTime().toRD())
}

/**
 * Only noTzMillis is read back, and the date and time fields are ignored, so they must stay
 * consistent with it.
 */
fun RDDateTime.toCore(): DateTime {
    return this.noTzMillis.toDateTimeFromNoTzMillis()
}
