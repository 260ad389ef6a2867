package org.welvitra.diary.appcore.presentation.screen.main

import org.welvitra.diary.appcore.entity.TodoSection

data class UndoConsumeTodoSectionEvent(val todoSection: TodoSection) : MainEvent()
