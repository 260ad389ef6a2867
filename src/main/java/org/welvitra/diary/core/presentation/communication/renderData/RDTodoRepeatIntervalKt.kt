/*
 * Maps a domain repeat interval to the render variant of the same unit, copying its count.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TodoRepeatInterval

internal fun TodoRepeatInterval.toRD(): RDTodoRepeatInterval {
    return when (this) {
        is TodoRepeatInterval.Days -> RDTodoRepeatInterval.Days(numberOfDay)
        is TodoRepeatInterval.Weeks -> RDTodoRepeatInterval.Weeks(numberOfWeek)
        is TodoRepeatInterval.Months -> RDTodoRepeatInterval.Months(numberOfMonth)
    }
}
