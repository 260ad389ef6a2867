/*
 * Edit-habit event carrying the number of successes for the habit's end policy, as a plain Int.
 */
package org.welvitra.diary.feature.editHabit

data class EndPolicyNumberOfSuccessChangedEvent(val number: Int) : EditHabitEvent()
