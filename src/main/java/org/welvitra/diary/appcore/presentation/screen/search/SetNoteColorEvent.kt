/*
 * Event pairing a Note with a color int, declared as a SearchEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.Note

data class SetNoteColorEvent(val note: Note, val color: Int): SearchEvent()
