package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

data class DeleteEvent(val todoSection: String): TodoSectionsTimelineEvent()
