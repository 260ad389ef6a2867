package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.TodoSection

data class DeferUntilTomorrowEvent(val todoSection: TodoSection): TodoSectionsTimelineEvent()
