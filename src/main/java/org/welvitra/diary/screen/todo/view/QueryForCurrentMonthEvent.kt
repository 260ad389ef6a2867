package org.welvitra.diary.screen.todo.view

object QueryForCurrentMonthEvent: TodoEvent()
