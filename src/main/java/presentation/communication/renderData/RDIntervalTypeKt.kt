package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.TodoIntervalType

fun TodoIntervalType.toRD(): RDIntervalType {
    // There is no else branch, so a new core interval type fails to compile here until it gets its
    // own mapping.
    return when(this) {
        TodoIntervalType.NoSpecify -> RDIntervalType.NoSpecify
        TodoIntervalType.Days -> RDIntervalType.Days
        TodoIntervalType.Weeks -> RDIntervalType.Weeks
        TodoIntervalType.Months -> RDIntervalType.Months
    }
}
