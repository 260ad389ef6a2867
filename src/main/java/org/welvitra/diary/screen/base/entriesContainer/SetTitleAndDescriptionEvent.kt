/*
 * Data event carrying a new title and description, compared by value.
 */
package org.welvitra.diary.screen.base.entriesContainer

data class SetTitleAndDescriptionEvent(val title: String, val description: String) : BaseEntriesContainerEvent()
