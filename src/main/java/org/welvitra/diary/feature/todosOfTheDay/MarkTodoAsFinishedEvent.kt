package org.welvitra.diary.feature.todosOfTheDay

data class MarkTodoAsFinishedEvent(val todoId: String) : TodosOfTheDayEvent()
