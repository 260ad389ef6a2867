package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.entity.TodoSection

data class UndoConsumeTodoSectionEvent(
        val todoSection: TodoSection
): DetailItemEvent()
