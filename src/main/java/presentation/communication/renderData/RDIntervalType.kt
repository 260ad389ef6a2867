package presentation.communication.renderData

/**
 * Plain objects, so toString shows the class name and a hash.
 */
sealed class RDIntervalType {
    object NoSpecify: RDIntervalType()
    object Days: RDIntervalType()
    object Weeks: RDIntervalType()
    object Months: RDIntervalType()
}
