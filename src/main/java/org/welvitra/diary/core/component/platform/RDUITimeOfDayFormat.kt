package org.welvitra.diary.core.component.platform

import entity.support.titleOrNotFound
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.extensionFunction.plusCappedAtEndOfDay
import presentation.communication.renderData.RDUITimeOfDay
import presentation.communication.renderData.toCore

/**
 * A start time shows as "10:00", or "10:00 - 11:30" with a duration (the end stops at 23:59);
 * without a start time the block's title shows, and with neither the all-day text.
 */
fun RDUITimeOfDay.format(): String {
    val from = from
    val duration = duration
    val block = block
    return when {
        from != null && duration != null -> from.format() + " - " + from.toCore().plusCappedAtEndOfDay(duration.toCore()).format()
        from != null -> from.format()
        block != null -> block.titleOrNotFound
        else -> DI.strings.all_day
    }
}
