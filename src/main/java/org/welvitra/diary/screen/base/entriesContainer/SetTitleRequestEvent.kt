/*
 * Event carrying the new title requested for an entries container screen.
 */
package org.welvitra.diary.screen.base.entriesContainer

data class SetTitleRequestEvent(val newTitle: String): BaseEntriesContainerEvent()
