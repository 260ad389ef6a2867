package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import org.welvitra.diary.appcore.entity.Todo

data class MarkAsFinishedEvent (
        val todo: Todo
) : TodosOfTheDayEvent()
