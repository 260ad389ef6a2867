package app.ixbetro.ixbetro.component

import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.core.component.app.AppEvent

data class TodoSectionDismissed(val todoSection: TodoSection): AppEvent()
