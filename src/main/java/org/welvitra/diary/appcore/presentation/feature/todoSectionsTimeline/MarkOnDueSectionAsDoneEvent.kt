/*
 * Event that carries only an id string, matching DismissOnDueSectionEvent's shape.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

data class MarkOnDueSectionAsDoneEvent(val id: String) : TodoSectionsTimelineEvent()
