package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

import org.welvitra.diary.appcore.entity.TodoSection

/**
 * Two Delete events for an equal section compare equal as data classes.
 */
data class Delete(val todoSection: TodoSection): TodoSectionsTimelineEvent()
