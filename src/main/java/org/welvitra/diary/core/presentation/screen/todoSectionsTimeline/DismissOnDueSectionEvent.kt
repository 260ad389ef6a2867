/*
 * Event carrying the id of an on-due section to dismiss.
 */
package org.welvitra.diary.core.presentation.screen.todoSectionsTimeline

data class DismissOnDueSectionEvent(val id: String): TodoSectionsTimelineEvent()
