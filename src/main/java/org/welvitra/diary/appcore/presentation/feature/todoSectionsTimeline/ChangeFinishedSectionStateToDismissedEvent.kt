/*
 * Event that names a section only by a string id, compared by value.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

data class ChangeFinishedSectionStateToDismissedEvent(val sectionId: String) : TodoSectionsTimelineEvent()
