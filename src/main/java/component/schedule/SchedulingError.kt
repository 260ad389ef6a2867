/*
 * Error type raised when a schedule cannot be computed within limits.
 */
package component.schedule

sealed class SchedulingError(override val message: String) : Throwable(message) {
    data object OutOfRangeLimit: SchedulingError("Unable to calculate schedule within the reasonable limit")
}
