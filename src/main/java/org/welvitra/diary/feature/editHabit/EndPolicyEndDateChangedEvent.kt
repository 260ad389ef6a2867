/*
 * Edit-habit event carrying the new end date for the habit's end policy.
 */
package org.welvitra.diary.feature.editHabit

import org.welvitra.diary.appcore.component.DateTimeDate

data class EndPolicyEndDateChangedEvent(val date: DateTimeDate) : EditHabitEvent()
