/*
 * Entry event carrying the title string from a title field change.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

data class TitleTextFiledChangedEvent(val title: String): EntryEvent()
