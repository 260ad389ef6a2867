/*
 * Event carrying the new end date selected for the habit's end policy.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.core.component.DateTimeDate

data class EndPolicyEndDateChangedEvent(val date: DateTimeDate) : EditHabitEvent()
