/*
 * Describes a section by id and title, with its RDUITrackingFieldInfo list and an archived flag.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUITrackingSectionInfo(val id: String, val title: String, val fields: List<RDUITrackingFieldInfo>, val archived: Boolean)
