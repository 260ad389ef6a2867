package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.joda.time.DateTime

data class SetReminderEvent(val todoSection: String, val dateTime: DateTime): TodosOfTheDayEvent()
