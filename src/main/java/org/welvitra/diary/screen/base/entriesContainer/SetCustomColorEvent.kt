/*
 * Data event carrying a custom color as a single Int value.
 */
package org.welvitra.diary.screen.base.entriesContainer

data class SetCustomColorEvent(val color: Int) : BaseEntriesContainerEvent()
