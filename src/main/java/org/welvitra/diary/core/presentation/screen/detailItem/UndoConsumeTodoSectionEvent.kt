package org.welvitra.diary.core.presentation.screen.detailItem

data class UndoConsumeTodoSectionEvent(val todoSection: String): DetailItemEvent()
