/*
 * Event carrying a new success count for the habit's end policy.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

data class EndPolicyNumberOfSuccessChangedEvent(val number: Int) : EditHabitEvent()
