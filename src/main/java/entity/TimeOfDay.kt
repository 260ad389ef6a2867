package entity

import com.soywiz.klock.TimeSpan
import support.LocalTime

/**
 * Private, so values come only from the factories. None sets both a start time and a block, and
 * only block() sets blockIndex.
 */
data class TimeOfDay private constructor (
        val from: LocalTime?,
        val duration: TimeSpan?,
        val block: String?,
        val blockIndex: Int?) {

    companion object {
        fun allDay(duration: TimeSpan? = null, block: String? = null) = TimeOfDay(from = null, duration = duration, block = block, blockIndex = null)
        fun blockOrAllDay(block: String?) = TimeOfDay(from = null, block = block, duration = null, blockIndex = null)
        fun block(block: String, blockIndex: Int? = null) = TimeOfDay(from = null, block = block, duration = null, blockIndex = blockIndex)
        fun fromLocalTime(from: LocalTime, duration: TimeSpan? = null) = TimeOfDay(from = from, duration = duration, block = null, blockIndex = null)
    }
}
