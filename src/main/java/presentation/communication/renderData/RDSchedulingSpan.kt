/*
 * Serializable scheduling span: a count of days, weeks or months, or open-ended.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDSchedulingSpan {
	@Serializable
	data class Days(val daysCount: Int) : RDSchedulingSpan()

	@Serializable
	data class Months(val monthsCount: Int) : RDSchedulingSpan()

	/**
	 * An object, as this case carries no count.
	 */
	@Serializable
	object UntilDone : RDSchedulingSpan()

	@Serializable
	data class Weeks(val weeksCount: Int) : RDSchedulingSpan()
}
