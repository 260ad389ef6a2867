/*
 * Models a repeatable task's state as a sealed set, each case carrying a fixed integer code.
 */
package entity

import org.welvitra.diary.core.component.DateTimeDate

sealed class RepeatableTaskState(val intValue: Int) {
    object OnDue : RepeatableTaskState(0)
    object Ended : RepeatableTaskState(1)
    data class Paused(val until: DateTimeDate) : RepeatableTaskState(3)
}
