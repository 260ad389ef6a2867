/*
 * Converts an upcoming-block widget model to and from a serializable mirror that can be written as
 * a JSON string, mapping each nested time, swatch and session through its own converter, while
 * null optional values stay null in both directions.
 */
package serializable

import component.widget.IOSWidgetUpcomingBlock
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Only startTime, endTime and swatch have defaults, so decoded input that lacks them yields null,
 * while title, isAllDay and onDueSessions must be present.
 */
@Serializable
data class IOSWidgetUpcomingBlockSerializable(val title: String,
                                              val startTime: LocalTimeSerializable? = null,
                                              val endTime: LocalTimeSerializable? = null,
                                              val isAllDay: Boolean,
                                              val swatch: SwatchSerializable? = null,
                                              val onDueSessions: List<IOSWidgetCalendarSessionSerializable>) {
    fun toIOSWidgetUpcomingBlock(): IOSWidgetUpcomingBlock {
        return IOSWidgetUpcomingBlock(title, startTime?.toLocalTime(), endTime?.toLocalTime(), isAllDay, swatch?.toSwatch(), onDueSessions.map { it.toIOSWidgetCalendarSession() })
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}

fun IOSWidgetUpcomingBlock.toSerializable(): IOSWidgetUpcomingBlockSerializable {
    return IOSWidgetUpcomingBlockSerializable(title, startTime?.toSerializable(), endTime?.toSerializable(), isAllDay, swatch?.toSerializable(), onDueSessions.map { it.toSerializable() })
}
