/*
 * Models the same three states with the same codes as SchedulerStateSchema1, but Active requires a
 * SchedulingDate.Date and has no default.
 */
package serializable

import entity.support.dateScheduler.SchedulingDate

sealed class SchedulerStateSchema2(val intValue: Int) {
	companion object {
		const val ACTIVE = 0
		const val INACTIVE = 1
		const val BACKLOG = 2
	}
	data class Active(val nextInstanceDate: SchedulingDate.Date): SchedulerStateSchema2(
		ACTIVE
	)
	object Inactive: SchedulerStateSchema2(
		INACTIVE
	)
	object Backlog: SchedulerStateSchema2(
		BACKLOG
	)
}
