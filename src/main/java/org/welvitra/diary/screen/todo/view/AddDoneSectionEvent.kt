package org.welvitra.diary.screen.todo.view

import org.welvitra.diary.business.time.DateTimeDate

/**
 * Carries the date for the section; as a data class, two events with equal dates compare equal.
 */
data class AddDoneSectionEvent(val date: DateTimeDate): TodoEvent()
