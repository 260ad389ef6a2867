package org.welvitra.diary.core.extensionFunction

import java.util.TimeZone
import kotlin.math.abs

/**
 * Constants shared by the importers.
 */
object Cons {
    /**
     * Every time zone name the platform knows (e.g. "Europe/Paris") with its standard offset from
     * UTC written as a sign followed by hh:mm ("+01:00", "-03:30").
     */
    val timeZoneMap: Map<String, String> by lazy {
        TimeZone.getAvailableIDs().associateWith { id ->
            val offsetMinutes = TimeZone.getTimeZone(id).rawOffset / 60_000
            val sign = if (offsetMinutes < 0) "-" else "+"
            val minutes = abs(offsetMinutes)
            sign + (minutes / 60).toString().padStart(2, '0') + ":" + (minutes % 60).toString().padStart(2, '0')
        }
    }
}
