package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.TodoSection

data class UndoConsumeTodoSectionEvent(val todoSection: TodoSection): TodoSectionsTimelineEvent()
