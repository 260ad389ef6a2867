/*
 * Serializable UserEvent holding a list of timeline entry strings, which may be empty.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteTimelineEntriesEvent(val timelineEntries: List<String>): UserEvent()
