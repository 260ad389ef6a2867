package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.appcore.entity.support.TodoIntervalType

fun TodoIntervalType.toRD():RDIntervalType = when (this) {
    TodoIntervalType.Days -> RDIntervalType.Days
    TodoIntervalType.Weeks -> RDIntervalType.Weeks
    TodoIntervalType.Months -> RDIntervalType.Months
    TodoIntervalType.NoSpecify -> RDIntervalType.NoSpecify
}
