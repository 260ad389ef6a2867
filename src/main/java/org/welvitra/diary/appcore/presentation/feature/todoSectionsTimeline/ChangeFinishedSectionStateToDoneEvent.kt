/*
 * Event that carries one section id string, shaped like its Dismissed counterpart.
 */
package org.welvitra.diary.appcore.presentation.feature.todoSectionsTimeline

data class ChangeFinishedSectionStateToDoneEvent(val sectionId: String) : TodoSectionsTimelineEvent()
