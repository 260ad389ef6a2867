/*
 * Event carrying the id of a finished section to change to dismissed.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

data class ChangeFinishedSectionStateToDismissedEvent(val sectionId: String): TodoSectionsTimelineEvent()
