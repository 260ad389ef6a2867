package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

data class UndoConsumeTodoSectionEvent(val id: String): TodoSectionsTimelineEvent()
