/*
 * Entry-screen event carrying the new title text, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.entry

data class TitleTextFiledChangedEvent(val title: String): EntryEvent()
