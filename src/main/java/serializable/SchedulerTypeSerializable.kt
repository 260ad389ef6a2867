/*
 * Wraps a scheduler type as an integer code that can be written to JSON or turned back into a
 * SchedulerType.
 */
package serializable

import entity.support.dateScheduler.SchedulerType
import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

@kotlinx.serialization.Serializable
data class SchedulerTypeSerializable (
		val intValue: Int
) {
	/**
	 * Uses the shared getJSON configuration with the generated serializer.
	 */
	fun stringify() = getJSON().stringify(serializer(), this)
	/**
	 * Codes 0 to 5 each map to one type; any other code, such as 6, throws
	 * IllegalArgumentException.
	 */
	fun toSchedulerType() = when (intValue) {
		0 -> {
			SchedulerType.REMINDER
		}
		1 -> SchedulerType.CALENDAR_SESSION
		2 -> SchedulerType.DAY_THEME
		3 -> SchedulerType.PINNED_ITEM
		4 -> SchedulerType.EXTERNAL_CALENDAR
		5 -> SchedulerType.TRACKER
		else -> throw IllegalArgumentException("DateSchedulerTypeSerializable with type $intValue")
	}
}
