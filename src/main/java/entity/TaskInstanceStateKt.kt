/*
 * Returns a copy of a Done or Dismissed state with its dateTime passed through withTimeOfDayNow;
 * every other state comes back unchanged.
 */
package entity

import org.welvitra.diary.core.extensionFunction.withTimeOfDayNow

fun TaskInstanceState.withTimeOfDayNow(): TaskInstanceState {
    return when (this) {
        is TaskInstanceState.Ended.Done -> {
            copy(dateTime = dateTime.withTimeOfDayNow())
        }
        is TaskInstanceState.Ended.Dismissed -> {
            copy(dateTime = dateTime.withTimeOfDayNow())
        }
        else -> {
            this
        }
    }
}
