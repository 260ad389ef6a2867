/*
 * Holds a timer snapshot taken at dateTime, from which the widget recomputes the minutes left or
 * passed for any later moment.
 */
package component.widget

import com.soywiz.klock.DateTime
import entity.support.ScheduledItemIdentifier
import kotlin.math.roundToInt
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis
import utils.roundToIntForward

data class IOSWidgetTimerState(
        val target: ScheduledItemIdentifier?,
        val dateTime: DateTime,
        val originalMinutesLeft: Double?,
        val originalMinutesPassed: Double?,
        val isExecuting: Boolean,
        val isBreaking: Boolean,
        val isPausing: Boolean
) {
    fun minutesLeft(nowAsSecondsSince1970: Long): Int? {
        // Seconds become milliseconds, then the minutes elapsed since dateTime are subtracted. For
        // example, 10.0 minutes left and 90 seconds later gives 8.5, which rounds to 9.
        return originalMinutesLeft?.let { it - (nowAsSecondsSince1970 * 1000L).toDateTimeFromWithTzMillis().minus(dateTime).minutes }?.roundToInt()
    }

    fun minutesPassed(nowAsSecondsSince1970: Long): Int? {
        return originalMinutesPassed?.let { it + (nowAsSecondsSince1970 * 1000L).toDateTimeFromWithTzMillis().minus(dateTime).minutes }?.roundToIntForward()
    }
}
