/*
 * Notes-list event holding just the affected Note; equality comes from that Note alone.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.entity.Note

data class ToggleHideFromMainEvent(val note: Note):NotesListEvent()
