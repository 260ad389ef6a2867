package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

data class DeferUntilTomorrowEvent(val todoSection: String): TodoSectionsTimelineEvent()
