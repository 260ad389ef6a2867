/*
 * Models a scheduler's state as three sealed cases, each tagged with a fixed integer code; only
 * Active holds a date.
 */
package serializable

import org.welvitra.diary.core.component.DateTimeDate

sealed class SchedulerStateSchema1(val intValue: Int) {
	companion object {
		/**
		 * The default state is Active with a default-constructed date.
		 */
		fun defaultValue() = Active()
		const val ACTIVE = 0
		const val INACTIVE = 1
		const val BACKLOG = 2
	}

	data class Active(
			val nextInstanceDate: DateTimeDate = DateTimeDate()
	): SchedulerStateSchema1(ACTIVE)
	object Inactive: SchedulerStateSchema1(INACTIVE)
	object Backlog: SchedulerStateSchema1(BACKLOG)
}
