package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.core.component.DateTimeDate

/**
 * Long to Double widening loses nothing below 2^53, e.g. 86400000 becomes 86400000.0.
 */
fun DateTimeDate.toRD(): RDDateTimeDate {
    return RDDateTimeDate(withTzMillis.toDouble())
}

/**
 * The older Joda-based date gives its midnight millis, the same instant withTzMillis gives above.
 */
fun org.welvitra.diary.appcore.component.DateTimeDate.toRD(): RDDateTimeDate {
    return RDDateTimeDate(millis.toDouble())
}
