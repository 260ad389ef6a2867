/*
 * Event carrying the note that a new note widget should show.
 */
package org.welvitra.diary.screen.widgets.note.config

import org.welvitra.diary.appcore.entity.Note

data class MakeWidgetEvent(val note: Note) : NoteWidgetConfigEvent()
