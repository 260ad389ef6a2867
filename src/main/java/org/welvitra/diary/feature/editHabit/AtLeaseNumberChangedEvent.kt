/*
 * EditHabitEvent that carries the changed number as a plain Int.
 */
package org.welvitra.diary.feature.editHabit

data class AtLeaseNumberChangedEvent(val number: Int): EditHabitEvent()
